/*
 * A Glide ModelLoader for String models that rewrites each address with RetrofitManager.url and
 * hands it to Glide's own GlideUrl loader. Factory builds it with that delegate taken from Glide's
 * registry, and handles decides which strings it takes.
 */
package com.garlaren.teacherlive.utils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.garlaren.teacherlive.http.RetrofitManager;

import java.io.InputStream;

/**
 * Glide's loader for the addresses on the code's own hosts: each is fetched where
 * RetrofitManager.url sends it, so pictures follow the lesson.server setting.
 */
public class ServerUrlLoader implements ModelLoader<String, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;

    private ServerUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // The rewritten address becomes the GlideUrl, so the delegate fetches from where
        // RetrofitManager.url points.
        return urlLoader.buildLoadData(new GlideUrl(RetrofitManager.url(model)), width, height, options);
    }

    @Override
    public boolean handles(String model) {
        // A string is taken only when RetrofitManager.url changes it; a string returned unchanged
        // is left to Glide's other String loaders.
        return !model.equals(RetrofitManager.url(model));
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ServerUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
