/*
 * Response body that carries the carousel list for a screen. Each CarouselBean holds an image, a
 * carousel type, a link URL and the related rank and article ids, all kept as Strings.
 * CarouselBean is a non-static inner class, so an instance can only be created from an ADBean
 * instance, as in adBean.new CarouselBean(). It is a different type from HomeBean.CarouselBean
 * even though the fields match.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ADBean extends BaseBean {

    /**
     * Null until set. The getter returns the list itself, not a copy.
     */
    private ArrayList<CarouselBean> carouselList;

    public ArrayList<CarouselBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(ArrayList<CarouselBean> carouselList) {
        this.carouselList = carouselList;
    }

    @Override
    public String toString() {
        return "ADBean{" +
                "rankCategoryList=" + carouselList +
                '}';
    }

    /**
     * The ids and the type are Strings, so callers compare them as text, for example
     * "1".equals(getCarouselType()).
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
