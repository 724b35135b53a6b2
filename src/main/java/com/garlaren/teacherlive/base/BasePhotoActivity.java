/*
 * Lets an activity get a picture from the camera or the gallery, upload it, and pass the uploaded
 * image URL to a listener. showDefaultPhotoDialog stores the listener and shows a two-item sheet.
 * The chosen item's value goes to checkPhotoPermission, which, once permission is granted, starts
 * the camera or a gallery chooser. onActivityResult turns the returned picture into a file path,
 * optionally compresses it with Luban, and hands it to handlerPhotoFile, which uploads it and
 * calls the listener. takePhotoPath carries the camera's target path from takePhoto to the result,
 * so the two must pair up for each capture.
 */
package com.garlaren.teacherlive.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.bean.UploadImgBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.utils.ImageCompressUtils;
import com.garlaren.teacherlive.utils.ImagePathUtils;
import com.garlaren.teacherlive.view.dialog.CommonBottomListSheetBuild;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.OnCompressListener;

public abstract class BasePhotoActivity extends RxAppCompatActivity {
    /**
     * Request codes. They are also used, as strings, as the sheet's item values.
     */
    public static final int PICK_PHOTO = 3001;//图库
    public static final int TAKE_PHOTO = 3002;//拍照
    public static final int MULTI_PICK_PHOTO = 3003;//多图选择
    /**
     * Computed once when the class loads, from the public DCIM folder plus a Camera subfolder.
     */
    public static final String CAMERA_PHOTO_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
            ).getPath() + "/Camera/";
    private String takePhotoPath;

    public int maxCount = 5;

    protected ArrayList<String> getHistoryImgList() {
        return new ArrayList<>();
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Kept until replaced, so each later upload result goes to the most recently supplied
     * listener.
     */
    protected OnPhotoFileListener onPhotoFileListener;

    public void showDefaultPhotoDialog(OnPhotoFileListener onPhotoFileListener) {
        this.onPhotoFileListener = onPhotoFileListener;
        showPhotoDialog(PICK_PHOTO);
    }

    private void showPhotoDialog(int requestCode) {
        CommonBottomListSheetBuild builder = new CommonBottomListSheetBuild(this);
        builder.addItem("拍摄", String.valueOf(TAKE_PHOTO));
        // The gallery item carries the caller's request code; checkPhotoPermission acts only on
        // PICK_PHOTO or TAKE_PHOTO.
        builder.addItem("从手机相册选择", String.valueOf(requestCode));
        builder.setCancelText("取消");
        builder.setOnSheetItemClickListener((dialog, itemView, position, itemValue) -> {
            checkPhotoPermission(itemValue);
            dialog.dismiss();
        });
        builder.build().show();
    }

    public interface OnPhotoFileListener {
        void photoFile(String path);
    }

    //动态申请权限
    @SuppressLint("CheckResult")
    public void checkPhotoPermission(String photoType) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The result is true only if both permissions are granted. A single denial shows the
        // toast and starts neither action.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Any other value does nothing, even when permission is granted.
                        if (TextUtils.equals(photoType, String.valueOf(TAKE_PHOTO))) {
                            takePhoto();
                        } else if (TextUtils.equals(photoType, String.valueOf(PICK_PHOTO))) {
                            pickPhoto();
                        }
                    } else {
                        ToastUtils.showShort("请给予权限");
                    }
                });
    }

    /**
     * 选择图片
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The result comes back under PICK_PHOTO with the chosen content URI in the data.
        startActivityForResult(Intent.createChooser(intent, "选择获取图片的方式"), PICK_PHOTO);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Named by the wall-clock time, so a new photo doesn't take the name of one already there.
        String cameraPath = System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(CAMERA_PHOTO_DIR, cameraPath);

        File fileDir = new File(CAMERA_PHOTO_DIR);
        if (!fileDir.exists()) {
            // Makes sure the folder exists before the camera app is asked to write there.
            fileDir.mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getPath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If the insert fails, no path is kept (an earlier photo's would be uploaded again) and
            // a null output URI is sent.
            takePhotoPath = null;
            if (uri != null) {
                // The path is read back from the new record so the result handler has a file to
                // upload.
                takePhotoPath = ImagePathUtils.getPath(this, uri);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Before N the file URI can be passed directly, and the absolute path is kept for the
            // result.
            takePhotoPath = file.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        startActivityForResult(intent, TAKE_PHOTO);
    }



    //在媒体库中插入一条空白的图片记录
    private Uri createImageUri() {
        //如果有SD卡
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {//如果没有SD卡

            return this.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed requests are ignored, and any earlier takePhotoPath stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_PHOTO:
                    // A null intent, URI or path ends the flow without calling the listener. The
                    // last two cases are logged.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String photoPath = ImagePathUtils.getPath(this, uri);
                            if (!TextUtils.isEmpty(photoPath)) {
                                if (isCompress()) {
                                    ImageCompressUtils.compressPic(this, photoPath, onCompressListener);
                                } else {
                                    handlerPhotoFile(new File(photoPath));
                                }
                            } else {
                                Logger.i("pick photo path is null");
                            }
                        } else {
                            Logger.i("pick photo uri is null");
                        }
                    }
                    break;
                case TAKE_PHOTO:
                    // The camera returns no data when EXTRA_OUTPUT is set, so the path saved by
                    // takePhoto is used.
                    if (!TextUtils.isEmpty(takePhotoPath)) {
                        if (isCompress()) {
                            ImageCompressUtils.compressPic(this, takePhotoPath, onCompressListener);
                        } else {
                            handlerPhotoFile(new File(takePhotoPath));
                        }
                    } else {
                        Logger.i("take photo path is null");
                    }
                    break;
            }
        }
        // Called for every result, photo or not, so subclasses and fragments still receive theirs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by both result branches. On error it only logs, so the listener is never called for
     * that picture.
     */
    OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            handlerPhotoFile(file);
        }

        @Override
        public void onError(Throwable e) {
            Logger.i("compress photo error");
        }
    };



    /**
     * Public, so a subclass can upload a file it obtained another way. bindToLifecycle ends the
     * request with the activity. The listener is skipped when none is set or the response body is
     * null.
     */
    public void handlerPhotoFile(File file) {
        CommonEngine.uploadFile(file)
                .compose(this.bindToLifecycle())
                .subscribe(new NetResponseObserver<UploadImgBean>(new CommonLoadingDialog(this)) {
                    @Override
                    public void success(UploadImgBean uploadImgBean) {
                        if (onPhotoFileListener != null && uploadImgBean!=null) {
                            onPhotoFileListener.photoFile(uploadImgBean.getImage_url());
                        }
                    }
                });
    }


    /**
     * Subclasses return false to upload the original file without compression.
     */
    public boolean isCompress() {
        return true;
    }

    public boolean isSelectVideo() {
        return false;
    }


}
