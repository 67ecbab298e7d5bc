package com.daldevel.bhzy.bean;

import java.util.List;

/**
 * A list of notices.
 */
public class NewsModel {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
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
