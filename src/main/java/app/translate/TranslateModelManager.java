/*
 * Checks, deletes and downloads translation models keyed by TranslateModelKey, and lists which
 * languages are downloaded. A key named "en" is answered at once with a completed result. Any
 * other key has its work chained onto taskScheduler on the background executor, which reaches the
 * model through modelStore.forModel. The check and the delete each report their outcome to
 * modelManager with an event constant once they complete. getDownloadedModels runs the check for
 * every language and joins the results.
 */
package app.translate;

import com.google.android.gms.internal.mlkit_translate.D7h7zDhz_2;
import com.google.android.gms.internal.mlkit_translate.DKhKz_2;
import com.google.android.gms.internal.mlkit_translate.Dbh_2;
import com.google.android.gms.internal.mlkit_translate.Rzz1_2;
import com.google.android.gms.internal.mlkit_translate._RKbb1_2;
import com.google.android.gms.internal.mlkit_translate.bzKRDR_2;
import com.google.android.gms.internal.mlkit_translate.zDK_7_2;
import com.google.android.gms.internal.mlkit_translate.zzR_2;

import java.util.ArrayList;
import java.util.List;

import manager.ModelManager;
import remotemodel.DownloadConditions;
import remotemodel.DownloadRequest;
import app.support.runtime.BackgroundHandler;
import tasks.RewardAd;
import tasks.RewardAds;
import translate.TranslateLanguages;
import translate.TranslateModelKey;

public final class TranslateModelManager implements ModelManager {
  public static final int DEFAULT_FLAGS = 0;

  public final ModelStore modelStore;
  public final Dbh_2 modelManager;
  public final RewardAd taskScheduler;

  /**
   * The scheduler task is fetched once here, and every non-English operation is chained after it,
   * so none of them starts before it completes.
   */
  public TranslateModelManager(ModelStore modelStore, SchedulerProvider dispatchers) {
      this.modelManager =
          zDK_7_2.zK71("translate");
      this.modelStore = modelStore;
      this.taskScheduler = dispatchers.getScheduler();
  }

  /**
   * For "fr", the store's isDownloaded answer, say false, becomes the task's Boolean result, and
   * it is reported with REMOTE_MODEL_IS_DOWNLOADED.
   */
  public final RewardAd isModelDownloaded(TranslateModelKey key) {
    // English needs no remote model
    return key.getModelName().equals("en")
        ? RewardAds.forResult(true)
        : this.taskScheduler
            .continueWithOn(BackgroundHandler.getExecutor(),
                task -> modelStore.forModel(key, false).isDownloaded())
            .addOnCompleteListener(
                (task) -> {
                  boolean isDownloaded = (Boolean) task.getResult();
                  Dbh_2 manager = this.modelManager;
                  D7h7zDhz_2 data = new D7h7zDhz_2();
                  Rzz1_2 meta = new Rzz1_2();
                  // The metadata holds the BASE_TRANSLATE tag and the downloaded flag.
                  meta.zK71(zzR_2.BASE_TRANSLATE);
                  meta.hR(isDownloaded);
                  data.K7(meta._K_R_1D());
                  DKhKz_2 event = DKhKz_2.REMOTE_MODEL_IS_DOWNLOADED;
                  manager.DbKbDD(_RKbb1_2.z_(data), event);
                });
  }

  @Override
  public final RewardAd isDownloaded(DownloadRequest request) {
    // Any request that is not a TranslateModelKey fails here with a ClassCastException.
    TranslateModelKey key = (TranslateModelKey) request;
    return this.isModelDownloaded(key);
  }

  @Override
  public final RewardAd deleteModelTask(DownloadRequest request) {
    TranslateModelKey key = (TranslateModelKey) request;
    // "en" completes with null, and no event is reported.
    if (key.getModelName().equals("en")) {
      return RewardAds.forResult((Object) null);
    } else {
      RewardAd downloadTask =
          this.taskScheduler.continueWithOn(
              BackgroundHandler.getExecutor(), new ResultForwarder(this, key));

      return downloadTask.addOnCompleteListener(
          (task) -> {
            // Success is read from the task state rather than a result, so a failed delete still
            // reports an event, with false.
            boolean status = task.isSuccessful();
            Dbh_2 manager = this.modelManager;
            D7h7zDhz_2 data = new D7h7zDhz_2();

            bzKRDR_2 meta = new bzKRDR_2();
            meta.zK71(zzR_2.BASE_TRANSLATE);
            meta.hR(status);

            data.z_(meta._K_R_1D());

            DKhKz_2 event = DKhKz_2.REMOTE_MODEL_DELETE_ON_DEVICE;
            _RKbb1_2 model = _RKbb1_2.z_(data);

            manager.DbKbDD(model, event);
          });
    }
  }

  /**
   * Opens the store handle with true and deletes it. Returning null suits a Void continuation, and
   * a thrown exception fails the chained task.
   */
  public final Void deleteModel(TranslateModelKey key, RewardAd task) throws Exception {
    modelStore.forModel(key, true).delete();
    return null;
  }

  @Override
  public final RewardAd downloadModel(
      DownloadRequest request, DownloadConditions options) {
    TranslateModelKey key = (TranslateModelKey) request;
    // The lambda returns the store's own download task, so this result follows that download.
    return key.getModelName().equals("en")
        ? RewardAds.forResult((Object) null)
              : this.taskScheduler.continueWithTaskOn(
                        BackgroundHandler.getExecutor(),
                        task -> modelStore.forModel(key, true).download(options));
  }

  @Override
  public final RewardAd getDownloadedModels() {
    List<String> languageCodes = TranslateLanguages.getAll();
    List<TranslateModelKey> modelKeys =
        new ArrayList<>(languageCodes.size());
    List<RewardAd> downloadTasks =
        new ArrayList<>(languageCodes.size());
    // modelKeys and downloadTasks are filled in the same order, so the i-th check belongs to the
    // i-th key, for example three codes give three keys and three checks.
    for (String languageCode : languageCodes) {
      TranslateModelKey modelKey =
          new TranslateModelKey.Builder(languageCode).build();
      modelKeys.add(modelKey);
      downloadTasks.add(isModelDownloaded(modelKey));
    }
    // The keys are passed to SafeNativeAd once all checks have finished.
    return RewardAds.whenAll(downloadTasks)
        .continueWith(new SafeNativeAd(modelKeys));
  }
}
