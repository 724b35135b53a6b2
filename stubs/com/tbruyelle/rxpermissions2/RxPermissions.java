// Stands in for the RxPermissions library: asks Android for runtime permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one value when subscribed: true at once if every permission is already granted,
     * otherwise the answer to the system request (true only if all of them are granted).
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permissions, emitter);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Headless fragment that receives the result of the system permission dialog.
     */
    public static class RequestFragment extends Fragment {

        private ObservableEmitter<Boolean> emitter;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> e = emitter;
            emitter = null;
            e.onNext(granted);
            e.onComplete();
        }
    }
}
