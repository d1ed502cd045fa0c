package com.quarizo.oskzay.update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Carries the APK download progress (0-100) from ApkDownloadWorker, which runs off the main
 * thread, to whatever screen observes it.
 */
public class LiveDataHelper {

    private static LiveDataHelper instance;
    private final MutableLiveData<Integer> downloadPercentage = new MutableLiveData<>();

    private LiveDataHelper() {
    }

    public static synchronized LiveDataHelper getInstance() {
        if (instance == null) {
            instance = new LiveDataHelper();
        }
        return instance;
    }

    public void updateDownloadPer(int percentage) {
        downloadPercentage.postValue(percentage);
    }

    public LiveData<Integer> observePercentage() {
        return downloadPercentage;
    }
}
