package com.garlaren.teacherlive.bean;

/**
 * Result of an image upload: the stored image path.
 */
public class UploadImgBean {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
