/*
 * Describes one notice row nested two classes deep; the outer NewsModel and DataBean declare no
 * fields, so only ListBean carries data.
 */
package com.daldevel.bhzy.bean;

/**
 * A list of notices.
 */
public class NewsModel {
    public static class DataBean {
        public static class ListBean {
            /**
             * An int id; createTime stays the server's text and is not parsed.
             */
            private int noticeId;
            private String noticeTitle;
            private String noticeImg;
            private String createTime;

            public int getNoticeId() {
                return noticeId;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNoticeImg() {
                return noticeImg;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
