/*
 * Answers each backend request from data.json, which the constructor loads once, indexing ranks
 * and rows by id and turning each record's daysAgo into a time relative to the current moment.
 * call checks the user id first: listed requests fail when mid is empty, and comment or like
 * requests also fail when mid is "0". Otherwise it sends the request name to answer, which reads
 * and changes the shared JSON tree and the in-memory unlocks, search counts, auth codes, feedback
 * and uploads, so later requests see earlier changes. Before Gson writes a reply, absolute
 * rewrites every /files/ path as an address on HOST. file and sharePreview build pages, images and
 * share tables from the same data through Media; unknown request names and unknown files give
 * null.
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 代替应用后台的接口逻辑（stand-in for the app's backend API）：每个回答都由 data.json 的数据
 * 和请求算出（筛选、排名、分页、对比、点赞、评论、已读、广告解锁、上传）。一个实例一份数据。
 */
final class Api {
    static final String HOST = "http://203.0.113.10";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final List<String> NEED_USER = Arrays.asList("advertisingOver", "rankCompareEdit", "rankCompares",
            "myCompare", "rankCommentAdd", "articleCommentAdd", "articleCommentLike", "articleLike", "messageRead", "info",
            "changeInfo", "logout", "changeMobile");
    /** Posting a comment or a like also refuses the signed-out user "0" that the app stores. */
    private static final List<String> NEED_SIGN_IN = Arrays.asList("rankCommentAdd", "articleCommentAdd", "articleCommentLike",
            "articleLike");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, JsonObject> rankById = new HashMap<>();
    private final Map<String, JsonObject> rowById = new HashMap<>();
    private final Map<String, JsonObject> rankOfRow = new HashMap<>();
    private final Set<String> unlocks = new HashSet<>();
    private final Map<String, Integer> searchLog = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final Map<String, ApiServer.Part> uploads = new HashMap<>();
    private final Random random = new Random();

    /**
     * 一个回答：状态码、类型、内容
     */
    static final class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Answer json(int status, String json) {
            return new Answer(status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * 请求参数；没有的参数读作 ""
     */
    static final class Params extends HashMap<String, String> {
        private static final long serialVersionUID = 1L;

        Params(Map<String, String> map) {
            super(map);
        }

        @Override
        public String get(Object key) {
            return getOrDefault(key, "");
        }
    }

    Api() {
        try (Reader reader = new InputStreamReader(Api.class.getResourceAsStream("/standin/api/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        all("ranks").forEach(rank -> {
            rankById.put(s(rank, "id"), rank);
            objs(rank, "rows").forEach(row -> {
                rowById.put(s(row, "id"), row);
                rankOfRow.put(s(row, "id"), rank);
            });
        });
        // 数据里的 daysAgo 换成相对现在的时间
        long now = System.currentTimeMillis();
        for (String key : Arrays.asList("articles", "comments", "messages", "compares")) {
            all(key).forEach(o -> o.addProperty("time", now - Long.parseLong(s(o, "daysAgo")) * DAY));
        }
    }

    Answer call(String name, Map<String, String> map, List<ApiServer.Part> files) {
        Params p = new Params(map);
        String mid = p.get("mid");
        boolean signedOut = mid.isEmpty() || mid.equals("0") && NEED_SIGN_IN.contains(name);
        Map<String, Object> r = NEED_USER.contains(name) && signedOut ? fail("uid不能为空") : answer(name, p, mid, files);
        return r == null ? null : Answer.json(200, gson.toJson(absolute(r)));
    }

    private Map<String, Object> answer(String name, Params p, String mid, List<ApiServer.Part> files) {
        JsonObject rank = rankById.get(p.get("rankId"));
        JsonObject row = rowById.get(p.get("rankDataId"));
        JsonObject article = find("articles", p.get("articleId"));
        switch (name) {
            case "common/checkState":
                return ok("state", s(data, "checkState"));
            case "home":
                return ok("rankCategoryList", list(all("categories"), c -> map("id", s(c, "id"), "name", s(c, "name"))),
                        "carouselList", carousels(s(all("categories").get(0), "id")));
            case "homeAd":
                return copy(data.getAsJsonObject("homeAd"));
            case "carouselList":
                return ok("carouselList", carousels(p.get("rcid")));
            case "rankCategoryList":
                return ok("totalPage", "1", "dataList", list(all("categories"), c -> map("id", s(c, "id"), "name", s(c, "name"),
                        "rankList", list(filter(all("ranks"), rk -> s(rk, "categoryId").equals(s(c, "id"))), this::rankItem))));
            case "advertising":
                return ok("rankLimit", "0", "articleLimit", "0", "rankAdvertising", unlocks.contains(mid + "/1") ? "0" : "1",
                        "articleAdvertising", unlocks.contains(mid + "/2") ? "0" : "1");
            case "advertisingOver":
                unlocks.add(mid + "/" + p.get("advertisingType"));
                return ok();
            case "versionUpdate":
                return copy(data.getAsJsonObject("version"));
            case "rankPage":
                return rankPage(p);
            case "rankDropList":
                return rank == null ? fail("榜单不存在") : rankDropList(rank, mid);
            case "rankDetails":
                return rank == null ? fail("榜单不存在") : rankDetails(rank, p.get("drops"), mid);
            case "rankDataDetail":
                return row == null ? fail("数据不存在") : rankDataDetail(row);
            case "rankCompareEdit":
                return row == null ? fail("数据不存在") : ok("status", toggleCompare(mid, p.get("rankDataId")));
            case "rankDataList":
                return rank == null ? fail("榜单不存在") : ok("rankDataList", list(objs(rank, "rows"), r -> map("id", s(r, "id"),
                        "name", s(r, "name"), "image", rowImage(r), "compared", compare(mid, s(r, "id")) != null ? "1" : "0")));
            case "rankCompares":
                return rank == null ? fail("榜单不存在") : ok("rankGroupList", groups(rank, "rankItemList"),
                        "rankDataList", list(comparedRows(rank, mid), r -> {
                            List<Map<String, Object>> scores = scores(rank, objs(rank, "rows"), r);
                            // scores 依各组对比项摊平后的顺序，与 rankGroupList 一一对应
                            return map("id", s(r, "id"), "name", s(r, "name"), "image", rowImage(r), "scores",
                                    objs(rank, "groups").stream().flatMap(g -> strs(g.getAsJsonArray("list")).stream())
                                            .map(id -> scores.get(columnIndex(rank, id))).collect(Collectors.toList()));
                        }));
            case "myCompare":
                return myCompare(p, mid);
            case "rankCommentPage":
                return commentPage("rankItemId", p.get("rankItemId"), p, mid);
            case "rankCommentAdd":
                return commentAdd("rankItemId", p.get("rankItemId"), p, mid);
            case "articlePage":
                return articlePage(p);
            case "articleDetail":
                return article == null ? fail("文章不存在") : articleDetail(article, mid);
            case "articleCommentPage":
                return commentPage("articleId", p.get("articleId"), p, mid);
            case "articleCommentAdd":
                return commentAdd("articleId", p.get("articleId"), p, mid);
            case "articleCommentLike":
                return like(find("comments", p.get("commentId")), mid, "评论不存在");
            case "articleLike":
                return like(article, mid, "文章不存在");
            case "articleShare":
                if (article == null) {
                    return fail("文章不存在");
                }
                article.addProperty("shareCount", String.valueOf(Integer.parseInt(s(article, "shareCount")) + 1));
                return ok();
            case "search":
                return search(p.get("keyword"));
            case "searchTips2":
            case "searchTips3":
                return searchTips(p.get("keyword"), p.get("rankId"));
            case "hotList": {
                // 搜得多的词在前，再补上固定的词
                List<String> words = new ArrayList<>(searchLog.keySet());
                words.sort(Comparator.comparing(searchLog::get).reversed());
                strs(data.getAsJsonArray("hotSeeds")).stream().filter(w -> !words.contains(w)).forEach(words::add);
                return ok("dataList", words.subList(0, Math.min(10, words.size())));
            }
            case "messagePage":
                return messagePage(p, mid);
            case "messageRead":
                if (!messageRead(mid, p.get("msgId"))) {
                    data.getAsJsonArray("readMessages").add(gson.toJsonTree(map("userId", mid, "msgId", p.get("msgId"))));
                }
                return ok();
            case "info": {
                JsonObject user = find("users", mid);
                JsonObject contact = data.getAsJsonObject("contact");
                return user == null ? fail("用户不存在") : ok("avatar", s(user, "avatar"), "nickname", s(user, "nickname"),
                        "mobile", s(user, "mobile"), "birthday", s(user, "birthday"), "email", s(contact, "email"),
                        "pubQRCode", s(contact, "pubQRCode"));
            }
            case "changeInfo": {
                JsonObject user = find("users", mid);
                if (user == null) {
                    return fail("用户不存在");
                }
                for (String key : Arrays.asList("nickname", "avatar", "birthday")) {
                    if (p.containsKey(key)) {
                        user.addProperty(key, p.get(key));
                    }
                }
                return ok();
            }
            case "fileUpload": {
                if (files.isEmpty()) {
                    return fail("请选择文件");
                }
                String filename = files.get(0).filename;
                String extension = filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "";
                String path = "/files/upload/" + (uploads.size() + 1) + extension;
                uploads.put(path, files.get(0));
                return ok("urls", path);
            }
            case "logout":
                return ok();
            case "login":
                return login(p);
            case "getAuthCode": {
                // 这里没有短信：验证码直接在回答里
                String code = String.format("%06d", random.nextInt(1000000));
                authCodes.put(p.get("mobile"), code);
                return ok("code", code);
            }
            case "changeMobile": {
                JsonObject user = find("users", mid);
                if (user == null) {
                    return fail("用户不存在");
                }
                if (p.get("mobile").isEmpty() || !p.get("code").equals(authCodes.get(p.get("mobile")))) {
                    return fail("验证码错误");
                }
                authCodes.remove(p.get("mobile"));
                user.addProperty("mobile", p.get("mobile"));
                return ok();
            }
            case "feedback":
                feedbacks.add(new LinkedHashMap<>(p));
                return ok();
            case "citys":
                return ok("hotCities", data.get("hotCities"), "citys", data.get("citys"));
            default:
                return null;
        }
    }

    private Map<String, Object> rankItem(JsonObject rank) {
        return map("id", s(rank, "id"), "name", s(rank, "name"), "image", s(rank, "image"),
                "thumbnail", s(rank, "thumbnail"), "items", s(rank, "items"));
    }

    private Map<String, Object> rankPage(Params p) {
        String id = p.get("rankDataId");
        List<JsonObject> ranks;
        if (!id.isEmpty()) {
            // 行 id：同类的榜单；榜单 id：同类的其它榜单
            JsonObject own = rowById.containsKey(id) ? rankOfRow.get(id) : rankById.get(id);
            ranks = filter(all("ranks"), rank -> own != null && s(rank, "categoryId").equals(s(own, "categoryId"))
                    && (rowById.containsKey(id) || rank != own));
        } else {
            ranks = filter(all("ranks"), rank -> (p.get("rankCategoryId").isEmpty() || s(rank, "categoryId").equals(p.get("rankCategoryId")))
                    && (p.get("city").isEmpty() || s(rank, "city").equals(p.get("city"))));
        }
        if ("1".equals(p.get("random"))) {
            Collections.shuffle(ranks, random);
        }
        return page(list(ranks, this::rankItem), p);
    }

    private Map<String, Object> rankDropList(JsonObject rank, String mid) {
        return ok("compareCount", String.valueOf(comparedRows(rank, mid).size()), "dropList", rank.get("dropList"),
                "rankItemList", list(objs(rank, "columns"), column -> {
                    JsonObject article = find("articles", s(column, "articleId"));
                    return map("id", s(column, "id"), "name", s(column, "name"), "remarks", s(column, "remarks"),
                            "articleId", s(column, "articleId"), "articleType", article == null ? "3" : s(article, "articleType"),
                            "articleImage", s(article, "image"), "videoLength", s(article, "videoLength"));
                }),
                "rankItemGroup", groups(rank, "list"));
    }

    /**
     * 列分组：[{name, key:[{id,name}]}]
     */
    private List<?> groups(JsonObject rank, String key) {
        return list(objs(rank, "groups"), group -> map("name", s(group, "name"), key,
                list(strs(group.getAsJsonArray("list")), id -> map("id", id, "name", s(column(rank, id), "name")))));
    }

    private static int columnIndex(JsonObject rank, String id) {
        List<JsonObject> columns = objs(rank, "columns");
        for (int j = 0; j < columns.size(); j++) {
            if (s(columns.get(j), "id").equals(id)) {
                return j;
            }
        }
        return -1;
    }

    private static JsonObject column(JsonObject rank, String id) {
        return columnIndex(rank, id) < 0 ? null : objs(rank, "columns").get(columnIndex(rank, id));
    }

    /**
     * 行的图片按行 id 命名
     */
    private static String rowImage(JsonObject row) {
        return "/files/img/row" + s(row, "id") + ".png";
    }

    private static String scoreText(JsonObject row, int j) {
        return row.getAsJsonArray("scores").get(j).getAsString();
    }

    private static double score(JsonObject row, int j) {
        return scoreText(row, j).isEmpty() ? 0 : Double.parseDouble(scoreText(row, j));
    }

    /**
     * 在 rows 里按第 j 列分数算名次（分数高者第 1，同分同名次）
     */
    private static String rankIn(List<JsonObject> rows, JsonObject row, int j) {
        return String.valueOf(1 + rows.stream().filter(other -> score(other, j) > score(row, j)).count());
    }

    /**
     * 每列的分数、名次和链接（链接按列给出，{id} 换成行 id）
     */
    private static List<Map<String, Object>> scores(JsonObject rank, List<JsonObject> rows, JsonObject row) {
        List<JsonObject> columns = objs(rank, "columns");
        List<Map<String, Object>> scores = new ArrayList<>();
        for (int j = 0; j < columns.size(); j++) {
            scores.add(map("score", scoreText(row, j), "rank", rankIn(rows, row, j),
                    "url", s(columns.get(j), "url").replace("{id}", s(row, "id"))));
        }
        return scores;
    }

    /**
     * 榜单的行，只留下属于所有所选下拉项的
     */
    private static List<JsonObject> filteredRows(JsonObject rank, String drops) {
        List<String> chosen = filter(Arrays.asList(drops.split(",")), id -> !id.isEmpty());
        return filter(objs(rank, "rows"), row -> strs(row.getAsJsonArray("drops")).containsAll(chosen));
    }

    private Map<String, Object> rankDetails(JsonObject rank, String drops, String mid) {
        List<JsonObject> rows = filteredRows(rank, drops);
        List<String> maxScores = new ArrayList<>();
        for (int j = 0; j < objs(rank, "columns").size(); j++) {
            int column = j;
            maxScores.add(rows.stream().max(Comparator.comparingDouble(row -> score(row, column)))
                    .map(row -> scoreText(row, column)).orElse("0"));
        }
        return ok("name", s(rank, "name"), "maxScores", maxScores, "rankDataList", list(rows, row -> map("id", s(row, "id"),
                "name", s(row, "name"), "image", rowImage(row), "compared", compare(mid, s(row, "id")) != null ? "1" : "0",
                "tagList", row.get("tagList"), "about1", s(row, "about1"), "about2", s(row, "about2"),
                "scores", scores(rank, rows, row))));
    }

    private Map<String, Object> rankDataDetail(JsonObject row) {
        JsonObject rank = rankOfRow.get(s(row, "id"));
        List<Map<String, Object>> scores = scores(rank, objs(rank, "rows"), row);
        List<Object> tags = new ArrayList<>();
        List<String> keys = strs(rank.getAsJsonArray("attrKeys"));
        for (int i = 0; i < keys.size(); i++) {
            tags.add(map("key", keys.get(i), "value", row.getAsJsonArray("attrs").get(i).getAsString()));
        }
        // id：行所在榜单的 id（应用拿它作分享图的 rankId）
        return ok("id", s(rank, "id"), "rankDataName", s(row, "name"), "tags", tags,
                "rankDataGroup", list(objs(rank, "groups"), group -> map("name", s(group, "name"),
                        "data", list(strs(group.getAsJsonArray("list")), id -> {
                            Map<String, Object> item = map("name", s(column(rank, id), "name"));
                            item.putAll(scores.get(columnIndex(rank, id)));
                            return item;
                        }))));
    }

    private JsonObject compare(String mid, String rankDataId) {
        return all("compares").stream().filter(c -> s(c, "userId").equals(mid) && s(c, "rankDataId").equals(rankDataId))
                .findFirst().orElse(null);
    }

    /**
     * 用户在这个榜单里加入对比的行，按加入的先后
     */
    private List<JsonObject> comparedRows(JsonObject rank, String mid) {
        return all("compares").stream().filter(c -> s(c, "userId").equals(mid) && rankOfRow.get(s(c, "rankDataId")) == rank)
                .map(c -> rowById.get(s(c, "rankDataId"))).collect(Collectors.toList());
    }

    /**
     * 有就删掉，没有就加上；返回 "1" 表示现在已加入
     */
    private String toggleCompare(String mid, String rankDataId) {
        JsonObject compare = compare(mid, rankDataId);
        if (compare != null) {
            data.getAsJsonArray("compares").remove(compare);
            return "0";
        }
        JsonObject added = gson.toJsonTree(map("userId", mid, "rankDataId", rankDataId)).getAsJsonObject();
        added.addProperty("time", System.currentTimeMillis());
        data.getAsJsonArray("compares").add(added);
        return "1";
    }

    private Map<String, Object> myCompare(Params p, String mid) {
        // 每个榜单取最近一次加入对比的时间，新的在前
        Map<String, Long> latest = new HashMap<>();
        filter(all("compares"), c -> s(c, "userId").equals(mid)).forEach(c ->
                latest.merge(s(rankOfRow.get(s(c, "rankDataId")), "id"), time(c), Math::max));
        List<String> rankIds = new ArrayList<>(latest.keySet());
        rankIds.sort(Comparator.comparing(latest::get).reversed());
        return page(list(rankIds, id -> map("id", id, "name", s(rankById.get(id), "name"), "image", s(rankById.get(id), "image"),
                "compareDate", date(latest.get(id)))), p);
    }

    /**
     * 热度：点赞 + 评论 + 分享
     */
    private int heat(JsonObject article) {
        return article.getAsJsonArray("likedBy").size() + commentCount(s(article, "id")) + Integer.parseInt(s(article, "shareCount"));
    }

    private int commentCount(String articleId) {
        return filter(all("comments"), c -> s(c, "articleId").equals(articleId)).size();
    }

    private Map<String, Object> articlePage(Params p) {
        String orderBy = p.get("orderBy");
        long since = "2".equals(orderBy) ? System.currentTimeMillis() - 7 * DAY
                : "3".equals(orderBy) ? System.currentTimeMillis() - 30 * DAY : Long.MIN_VALUE;
        List<JsonObject> articles = filter(all("articles"), a -> !("1".equals(p.get("video")) && !s(a, "articleType").equals("2"))
                && !("1".equals(p.get("official")) && !s(a, "official").equals("1"))
                && (p.get("rankCategoryId").isEmpty() || s(a, "categoryId").equals(p.get("rankCategoryId")))
                && (p.get("rankId").isEmpty() || s(a, "rankId").equals(p.get("rankId")))
                && (p.get("rankDataId").isEmpty() || strs(a.getAsJsonArray("rankDataIds")).contains(p.get("rankDataId")))
                && time(a) >= since);
        if ("2".equals(orderBy) || "3".equals(orderBy)) {
            // 周榜、月榜：按热度
            articles.sort((a, b) -> heat(b) - heat(a));
        } else {
            // 最新：orderBy=1 时置顶的在前，其余按时间
            articles.sort(Comparator.comparing((JsonObject a) -> "1".equals(orderBy) && s(a, "stick").equals("1") ? 0 : 1)
                    .thenComparing(Comparator.comparing(Api::time).reversed()));
        }
        return page(list(articles, a -> map("id", s(a, "id"), "articleType", s(a, "articleType"), "title", s(a, "title"),
                "image", s(a, "image"), "video", s(a, "video"), "avatar", s(a, "avatar"), "nickname", s(a, "nickname"),
                "score", String.valueOf(heat(a)), "tag", s(a, "tag"), "stick", s(a, "stick"))), p);
    }

    private Map<String, Object> articleDetail(JsonObject a, String mid) {
        JsonObject rank = rankById.get(s(a, "rankId"));
        return ok("id", s(a, "id"), "articleType", s(a, "articleType"), "title", s(a, "title"), "tag", s(a, "tag"),
                "image", s(a, "image"), "url", "/files/article/" + s(a, "id") + ".html", "video", s(a, "video"),
                "avatar", s(a, "avatar"), "nickname", s(a, "nickname"),
                "liked", strs(a.getAsJsonArray("likedBy")).contains(mid) ? "1" : "0",
                "likedCount", String.valueOf(a.getAsJsonArray("likedBy").size()),
                "commentCount", String.valueOf(commentCount(s(a, "id"))), "bindRanksId", s(rank, "id"),
                "bindRanksName", s(rank, "name"), "bindRanksImage", s(rank, "image"),
                "articleAdvertising", unlocks.contains(mid + "/2") ? "0" : "1");
    }

    /**
     * 点赞切换（文章与评论都有 likedBy）
     */
    private Map<String, Object> like(JsonObject target, String mid, String missing) {
        if (target == null) {
            return fail(missing);
        }
        JsonArray likedBy = target.getAsJsonArray("likedBy");
        boolean liked = !likedBy.remove(new JsonPrimitive(mid));
        if (liked) {
            likedBy.add(mid);
        }
        return ok("liked", liked ? "1" : "0", "likedCount", String.valueOf(likedBy.size()));
    }

    /**
     * 评论的最上层那条
     */
    private JsonObject root(JsonObject comment) {
        while (comment != null && !s(comment, "parentId").isEmpty()) {
            comment = find("comments", s(comment, "parentId"));
        }
        return comment;
    }

    /**
     * 评论与回复摊平成一列：新评论在前，每条评论后跟着它下面的回复（按时间）
     */
    private Map<String, Object> commentPage(String targetKey, String targetId, Params p, String mid) {
        List<JsonObject> comments = filter(all("comments"), c -> s(c, targetKey).equals(targetId));
        comments.sort(Comparator.comparing(Api::time));
        List<JsonObject> tops = filter(comments, c -> s(c, "parentId").isEmpty());
        Collections.reverse(tops);
        List<JsonObject> flat = new ArrayList<>();
        tops.forEach(top -> flat.addAll(filter(comments, c -> root(c) == top)));
        Map<String, Object> r = page(list(flat, c -> {
            JsonObject user = find("users", s(c, "userId"));
            JsonObject parent = find("comments", s(c, "parentId"));
            return map("id", s(c, "id"), "avatar", s(user, "avatar"), "nickname", s(user, "nickname"),
                    "commentDate", date(time(c)), "content", s(c, "content"),
                    "liked", strs(c.getAsJsonArray("likedBy")).contains(mid) ? "1" : "0",
                    "likedCount", String.valueOf(c.getAsJsonArray("likedBy").size()), "commentType", parent == null ? "1" : "2",
                    "replyToNickname", parent == null ? "" : s(find("users", s(parent, "userId")), "nickname"));
        }), p);
        r.put("totalCount", String.valueOf(flat.size()));
        return r;
    }

    private Map<String, Object> commentAdd(String targetKey, String targetId, Params p, String mid) {
        if (!p.get("commentId").isEmpty() && find("comments", p.get("commentId")) == null) {
            return fail("评论不存在");
        }
        int max = all("comments").stream().mapToInt(c -> Integer.parseInt(s(c, "id"))).max().orElse(2000);
        JsonObject comment = gson.toJsonTree(map("id", String.valueOf(max + 1), "articleId", "", "rankItemId", "",
                "userId", mid, "parentId", p.get("commentId"), "content", p.get("content"))).getAsJsonObject();
        comment.addProperty(targetKey, targetId);
        comment.addProperty("time", System.currentTimeMillis());
        comment.add("likedBy", new JsonArray());
        data.getAsJsonArray("comments").add(comment);
        return ok();
    }

    private Map<String, Object> search(String keyword) {
        if (!keyword.isEmpty()) {
            searchLog.merge(keyword, 1, Integer::sum);
        }
        return ok("rankList", list(filter(all("ranks"), rank -> !keyword.isEmpty() && s(rank, "name").contains(keyword)),
                rank -> map("id", s(rank, "id"), "image", s(rank, "image"), "name", s(rank, "name"))),
                "articleList", list(filter(all("articles"), a -> !keyword.isEmpty()
                        && (s(a, "title").contains(keyword) || s(a, "tag").contains(keyword))), a -> map("id", s(a, "id"),
                        "articleType", s(a, "articleType"), "title", s(a, "title"), "image", s(a, "image"),
                        "avatar", s(a, "avatar"), "nickname", s(a, "nickname"), "score", String.valueOf(heat(a)), "tag", s(a, "tag"))));
    }

    /**
     * 按榜单分组的联想：每个榜单里名字含关键词的行（rankId 给出时只看这个榜单）
     */
    private Map<String, Object> searchTips(String keyword, String rankId) {
        List<Object> list = new ArrayList<>();
        for (JsonObject rank : all("ranks")) {
            List<JsonObject> rows = filter(objs(rank, "rows"), row -> !keyword.isEmpty() && s(row, "name").contains(keyword));
            if (!rows.isEmpty() && (rankId.isEmpty() || s(rank, "id").equals(rankId))) {
                list.add(map("ranks", map("id", s(rank, "id"), "name", s(rank, "name")),
                        "rankDataList", list(rows, row -> map("id", s(row, "id"), "name", s(row, "name")))));
            }
        }
        return ok("dataList", list);
    }

    private boolean messageRead(String mid, String msgId) {
        return all("readMessages").stream().anyMatch(read -> s(read, "userId").equals(mid) && s(read, "msgId").equals(msgId));
    }

    private Map<String, Object> messagePage(Params p, String mid) {
        List<JsonObject> messages = filter(all("messages"), m -> s(m, "userId").isEmpty() || s(m, "userId").equals(mid));
        messages.sort(Comparator.comparing(Api::time).reversed());
        return page(list(messages, m -> map("id", s(m, "id"), "messageType", s(m, "messageType"), "title", s(m, "title"),
                "content", s(m, "content"), "createDate", date(time(m)), "url", s(m, "url"), "correlation", s(m, "correlation"),
                "articleType", s(m, "articleType"), "unread", messageRead(mid, s(m, "id")) ? "0" : "1")), p);
    }

    /**
     * 按 openid 或手机号找用户，找不到就新建
     */
    private Map<String, Object> login(Params p) {
        JsonObject user = all("users").stream().filter(u -> (!p.get("openid").isEmpty() && s(u, "openid").equals(p.get("openid")))
                || (!p.get("mobile").isEmpty() && s(u, "mobile").equals(p.get("mobile")))).findFirst().orElse(null);
        if (user == null) {
            String id = String.valueOf(all("users").stream().mapToInt(u -> Integer.parseInt(s(u, "id"))).max().orElse(9000) + 1);
            user = gson.toJsonTree(map("id", id, "openid", p.get("openid"), "nickname", p.getOrDefault("nickname", "用户" + id),
                    "avatar", p.getOrDefault("avatar", "/files/img/avatar" + id + ".png"), "mobile", p.get("mobile"),
                    "birthday", "")).getAsJsonObject();
            data.getAsJsonArray("users").add(user);
        }
        return ok("uid", s(user, "id"), "mobile", s(user, "mobile"), "nickname", s(user, "nickname"), "avatar", s(user, "avatar"));
    }

    private List<?> carousels(String rcid) {
        return list(filter(all("carousels"), c -> rcid.isEmpty() || s(c, "rcid").equals(rcid)), c -> map("image", s(c, "image"),
                "carouselType", s(c, "carouselType"), "url", s(c, "url"), "ranksId", s(c, "ranksId"), "articleId", s(c, "articleId")));
    }

    Answer page(String key) {
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(key);
        return page == null ? null : html(s(page, "title"), strs(page.getAsJsonArray("body")));
    }

    private static Answer html(String title, List<String> paragraphs) {
        return new Answer(200, "text/html;charset=utf-8", Media.html(title, paragraphs));
    }

    /**
     * /files/ 下的文件：图片、页面、文章、行详情、视频、安装包、上传的文件
     */
    Answer file(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        JsonObject article = find("articles", base);
        JsonObject row = rowById.get(base);
        if (path.startsWith("/files/img/") && name.endsWith(".png")) {
            return new Answer(200, "image/png", Media.png(base));
        } else if (path.startsWith("/files/page/")) {
            return page(base);
        } else if (path.startsWith("/files/article/") && article != null) {
            return html(s(article, "title"), Arrays.asList(s(article, "nickname") + " · " + s(article, "tag"),
                    "<img src=\"" + HOST + s(article, "image") + "\" width=\"100%\">", s(article, "body")));
        } else if (path.startsWith("/files/row/") && row != null) {
            JsonObject rank = rankOfRow.get(base);
            List<String> lines = new ArrayList<>();
            lines.add(s(rank, "name"));
            List<String> keys = strs(rank.getAsJsonArray("attrKeys"));
            for (int i = 0; i < keys.size(); i++) {
                lines.add(keys.get(i) + "：" + row.getAsJsonArray("attrs").get(i).getAsString());
            }
            List<JsonObject> columns = objs(rank, "columns");
            for (int j = 0; j < columns.size(); j++) {
                lines.add(s(columns.get(j), "name") + "：" + scoreText(row, j) + "（第" + rankIn(objs(rank, "rows"), row, j) + "名）");
            }
            return html(s(row, "name"), lines);
        } else if (path.startsWith("/files/video/") && article != null) {
            return new Answer(200, "video/mp4", Media.mp4());
        } else if (path.startsWith("/files/apk/")) {
            return new Answer(200, "application/vnd.android.package-archive", Media.apk(name));
        } else if (uploads.containsKey(path)) {
            ApiServer.Part part = uploads.get(path);
            return new Answer(200, part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes);
        }
        return null;
    }

    /**
     * 分享预览图：dataType 2 是该用户的对比，否则是榜单（按 drops 筛选）；rankItems 选列，redRankDataIds 标红
     */
    Answer sharePreview(Map<String, String> map) {
        Params q = new Params(map);
        JsonObject rank = rankById.get(q.get("rankId"));
        if (rank == null) {
            return null;
        }
        boolean compare = "2".equals(q.get("dataType"));
        List<JsonObject> rows = compare ? comparedRows(rank, q.get("mid")) : filteredRows(rank, q.get("drops"));
        List<Integer> chosen = new ArrayList<>();
        for (String id : q.get("rankItems").split(",")) {
            if (columnIndex(rank, id.trim()) >= 0) {
                chosen.add(columnIndex(rank, id.trim()));
            }
        }
        for (int j = 0; chosen.isEmpty() && j < objs(rank, "columns").size(); j++) {
            chosen.add(j);
        }
        int first = chosen.get(0);
        rows.sort(Comparator.comparingDouble((JsonObject row) -> score(row, first)).reversed());
        List<String> red = Arrays.asList(q.get("redRankDataIds").split(","));
        return new Answer(200, "image/png", Media.table(s(rank, "name") + (compare ? " · 我的对比" : ""), q.get("content"),
                list(chosen, j -> s(objs(rank, "columns").get(j), "name")), list(rows, row -> s(row, "name")),
                list(rows, row -> list(chosen, j -> scoreText(row, j))), list(rows, row -> red.contains(s(row, "id"))),
                "2".equals(q.get("rankMode")), rows.stream().mapToDouble(row -> score(row, first)).max().orElse(0)));
    }

    /**
     * 成功的回答，后面跟着成对的键和值
     */
    private static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> r = map("result", "0", "resultNote", "成功");
        r.putAll(map(keyValues));
        return r;
    }

    private static Map<String, Object> fail(String note) {
        return map("result", "1", "resultNote", note);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> copy(JsonObject o) {
        Map<String, Object> r = ok();
        o.entrySet().forEach(e -> r.put(e.getKey(), e.getValue().getAsString()));
        return r;
    }

    /**
     * 分页：noPage=1 全部；否则按 pageNo/pageSize 取一页并给出 totalPage
     */
    private static Map<String, Object> page(List<?> list, Params p) {
        if ("1".equals(p.get("noPage"))) {
            return ok("totalPage", "1", "dataList", list);
        }
        long pageNo = Math.max(1, Long.parseLong(p.getOrDefault("pageNo", "1")));
        long pageSize = Math.max(1, Long.parseLong(p.getOrDefault("pageSize", "10")));
        int from = (int) Math.min(list.size(), (pageNo - 1) * pageSize);
        int to = (int) Math.min(list.size(), from + pageSize);
        return ok("totalPage", String.valueOf((list.size() + pageSize - 1) / pageSize), "dataList", new ArrayList<>(list.subList(from, to)));
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static <T, R> List<R> list(List<T> list, Function<T, R> each) {
        return list.stream().map(each).collect(Collectors.toList());
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long time(JsonObject o) {
        return o.get("time").getAsLong();
    }

    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        o.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private List<JsonObject> all(String key) {
        return objs(data, key);
    }

    private static List<String> strs(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private JsonObject find(String key, String id) {
        return all(key).stream().filter(o -> s(o, "id").equals(id)).findFirst().orElse(null);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 数据里的 /files/ 路径在回答里都写成绝对地址
     */
    private static Object absolute(Object value) {
        if (value instanceof String) {
            return ((String) value).startsWith("/files/") ? HOST + value : value;
        } else if (value instanceof JsonElement) {
            return absolute(new Gson().fromJson((JsonElement) value, Object.class));
        } else if (value instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> m.put((String) k, absolute(v)));
            return m;
        } else if (value instanceof List) {
            return ((List<?>) value).stream().map(Api::absolute).collect(Collectors.toList());
        }
        return value;
    }
}
