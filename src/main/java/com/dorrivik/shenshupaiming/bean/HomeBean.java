/*
 * Home screen response made of two lists: rank categories and carousel items. RankCategoryBean
 * adds an isSelected flag that the response does not need, so callers can mark the current
 * category on the object itself. Both item classes are non-static inner classes, so each instance
 * is tied to a HomeBean, as in homeBean.new RankCategoryBean(). CarouselBean here has the same
 * fields as the one in ADBean but is a separate type, so a list of one type cannot be passed where
 * the other is expected.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBean extends BaseBean {

    /**
     * Both lists are null until set, and the getters return the stored lists themselves.
     */
    private ArrayList<RankCategoryBean> rankCategoryList;
    private ArrayList<CarouselBean> carouselList;

    public ArrayList<RankCategoryBean> getRankCategoryList() {
        return rankCategoryList;
    }

    public void setRankCategoryList(ArrayList<RankCategoryBean> rankCategoryList) {
        this.rankCategoryList = rankCategoryList;
    }

    public ArrayList<CarouselBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(ArrayList<CarouselBean> carouselList) {
        this.carouselList = carouselList;
    }

    @Override
    public String toString() {
        return "HomeBean{" +
                "rankCategoryList=" + rankCategoryList +
                ", carouselList=" + carouselList +
                '}';
    }

    /**
     * The id is kept as a String and compared as text.
     */
    public class RankCategoryBean implements Serializable {
        private String id;
        private String name;
        /**
         * Defaults to false. Selecting one category does not clear the others, so a caller that
         * wants a single selection must reset the rest itself.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // isSelected prints in quotes, as 'true' or 'false', even though it is a boolean.
            return "RankCategoryBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", isSelected='" + isSelected + '\'' +
                    '}';
        }
    }

    /**
     * Kept apart from ADBean.CarouselBean, so converting between the two means copying the fields.
     */
    public class CarouselBean implements Serializable {

        private String image;
        private String carouselType;
        private String url;
        private String ranksId;
        private String articleId;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCarouselType() {
            return carouselType;
        }

        public void setCarouselType(String carouselType) {
            this.carouselType = carouselType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRanksId() {
            return ranksId;
        }

        public void setRanksId(String ranksId) {
            this.ranksId = ranksId;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        @Override
        public String toString() {
            return "CarouselBean{" +
                    "image='" + image + '\'' +
                    ", carouselType='" + carouselType + '\'' +
                    ", url='" + url + '\'' +
                    ", ranksId='" + ranksId + '\'' +
                    ", articleId='" + articleId + '\'' +
                    '}';
        }
    }

}
