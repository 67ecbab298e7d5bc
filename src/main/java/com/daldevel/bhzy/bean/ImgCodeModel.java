package com.daldevel.bhzy.bean;

/**
 * Answer of the picture-code request: data.imgcode is the code to draw.
 */
public class ImgCodeModel {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgcode;

        public String getImgcode() {
            return imgcode;
        }
    }
}
