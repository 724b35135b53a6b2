/*
 * Plain holder for four cn_-prefixed strings with getters and setters. Unlike the Parcelable beans
 * beside it, it has no parcel support, so it cannot be put into a Parcel as it is.
 */
package com.garlaren.teacherlive.bean;

public class HomeSubjectNoteBean {

        private String cn_id;
        private String cn_course_id;
        private String cn_title;
        /**
         * cn_time is stored as the text received, with no parsing or checking.
         */
        private String cn_time;

        public String getCn_id() {
            return cn_id;
        }

        public void setCn_id(String cn_id) {
            this.cn_id = cn_id;
        }

        public String getCn_course_id() {
            return cn_course_id;
        }

        public void setCn_course_id(String cn_course_id) {
            this.cn_course_id = cn_course_id;
        }

        public String getCn_title() {
            return cn_title;
        }

        public void setCn_title(String cn_title) {
            this.cn_title = cn_title;
        }

        public String getCn_time() {
            return cn_time;
        }

        public void setCn_time(String cn_time) {
            this.cn_time = cn_time;
        }
}
