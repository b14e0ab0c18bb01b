/*
 * Runtime permission helper: a shared instance is bound to an activity or fragment, and that host
 * gets a view-less PermissionFragment registered under TAG. requestPermissions stores the callback
 * on that fragment and asks it to request only the permissions not yet granted. The system's
 * answer comes back through onRequestPermissionsResult and is routed to one of the three
 * PermissionCallback methods. withActivity or withFragment must run before requestPermissions,
 * because the fragment field stays null until then. For denied permissions, showDeniedMessage and
 * showDisabledDialog open a dialog whose settings button launches the screen picked by
 * SettingsIntents.buildPermissionIntent, which falls back to the app details page when a specific
 * screen can't be resolved.
 */
package com.kathline.barcode;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: PermissionUtil
 * @Description: 权限工具辅助类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PermissionUtil {
    // Created lazily by getInstance and shared by every caller, so the host bound most recently by
    // withActivity or withFragment is the one requestPermissions talks to.
    public static PermissionUtil instance; // 工具类实例
    public static final String TAG = "PermissionsUtil"; // fragment标识
    // Null until withActivity or withFragment runs; requestPermissions dereferences it without a
    // check.
    public PermissionFragment fragment; // 隐藏的fragment

    // Reuses the fragment already tagged TAG in the activity's fragment manager or adds one, then
    // returns this for chaining, e.g. getInstance().withActivity(a).requestPermissions(perms, cb).
    public PermissionUtil withActivity(@NonNull FragmentActivity activity) {
        fragment = findOrCreateFragment(activity);
        return this;
    }


    // Same as withActivity but uses the host fragment's child fragment manager, so the helper
    // fragment is tied to that fragment rather than to the whole activity.
    public PermissionUtil withFragment(@NonNull Fragment fragment) {
        this.fragment = findOrCreateChildFragment(fragment);
        return this;
    }

    // 单列模式
    public static PermissionUtil getInstance() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from each creating an instance.
        if (instance == null) {
            synchronized (PermissionUtil.class) {
                if (instance == null) {
                    instance = new PermissionUtil();
                }
            }
        }
        return instance;
    }

    // Joins with commas and no trailing comma, e.g. [A, B, C] gives "A,B,C"; a single item gives
    // that item alone and an empty list gives an empty string.
    public static String joinList(List<String> list) {
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i < size - 1) {
                builder.append(list.get(i));
                builder.append(",");
            } else {
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;  // SDK>=24
    }

    // Returns true regardless of SDK level, so every branch guarded by it in SettingsIntents
    // always takes the same path.
    public static boolean isStorageAccessSupported() {
        return true;
    }

    public static boolean isAtLeastAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; // SDK>=29
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; // SDK>=26
    }

    public static boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P; // SDK>=28
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; // SDK>=23
    }

    /**
     * 特殊权限需要到系统设置页面授权，需要手动申请
     * 存储权限属于危险权限，系统已经弹框申请，因此也不属于特殊权限
     */
    public static boolean isSpecialPermission(String permission) {
        // Exact string match against the five PermissionNames constants; because equals is called
        // on the constant, a null permission gives false instead of throwing.
        return PermissionNames.MANAGE_EXTERNAL_STORAGE.equals(permission) // 读取全部文件
                || PermissionNames.REQUEST_INSTALL_PACKAGES.equals(permission) // 安装应用程序 Android 8.0+
                || PermissionNames.SYSTEM_ALERT_WINDOW.equals(permission) // 悬浮窗
                || PermissionNames.NOTIFICATION_SERVICE.equals(permission) // 通知栏
                || PermissionNames.WRITE_SETTINGS.equals(permission); // 系统设置
    }

    /**
     * 是否包含特殊权限
     */
    public static boolean hasSpecialPermission(List<String> permissions) {
        // Null or empty input counts as no special permission, which sends buildPermissionIntent
        // to the app details page.
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (isSpecialPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 权限被拒绝时提示用户前往设置界面开启
     */
    public void showDeniedMessage(final Context context, final List<String> deniedList, final DialogInterface.OnClickListener negativeListener) {
        // Fills the hint with the app name from resources and the comma-joined denied list, then
        // hands it to showDisabledDialog, so the fallback message there is not needed on this
        // path.
        String hint = String.format("您拒绝了相关权限，无法正常使用本功能。请前往 设置->应用管理->%s->权限管理中启用 %s 权限",
                context.getString(R.string.app_name), joinList(deniedList));
        showDisabledDialog(context, hint, deniedList, negativeListener);
    }

    /**
     * 对于拒绝并不再提心的权限。需要用户去手动开启
     */
    public void showDisabledDialog(Context context, String message, final List<String> deniedList, DialogInterface.OnClickListener negativeListener) {
        // A null or empty message is replaced by the same text showDeniedMessage builds.
        if (TextUtils.isEmpty(message))
            message = String.format("您拒绝了相关权限，无法正常使用本功能。请前往 设置->应用管理->%s->权限管理中启用 %s 权限",
                    context.getString(R.string.app_name), joinList(deniedList));

        // The dialog can't be dismissed by back or outside taps, so the user must pick either the
        // negative button (negativeListener may be null, in which case it just closes) or the
        // settings button.
        new AlertDialog.Builder(context)
                .setTitle("权限被禁用")
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("返回", negativeListener)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings screen depends on the denied list; FLAG_ACTIVITY_NEW_TASK
                        // lets startActivity work when context is not an Activity.
                        Intent intent = SettingsIntents.buildPermissionIntent(context, deniedList);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).create().show();
    }

    public final PermissionFragment findOrCreateFragment(FragmentActivity activity) {
        // Assumes anything registered under TAG is a PermissionFragment; reusing it keeps repeated
        // calls from stacking extra fragments on the same host.
        PermissionFragment fragment = (PermissionFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // commitNow attaches the fragment right away, so requestPermissions can call
            // getContext() and requestPermissions on it without waiting for a pending transaction.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public final PermissionFragment findOrCreateChildFragment(Fragment fragment) {
        boolean isNewInstance;
        // Looks up TAG in the child manager, so a PermissionFragment added to the activity by
        // withActivity is not found here and a separate one is created.
        PermissionFragment permissionFragment = (PermissionFragment) fragment.getChildFragmentManager().findFragmentByTag(TAG);
        isNewInstance = permissionFragment == null;
        if (isNewInstance) {
            permissionFragment = new PermissionFragment();
            fragment.getChildFragmentManager().beginTransaction().add(permissionFragment, TAG).commitNow();
        }
        return permissionFragment;
    }

    // The callback is set before the request because an already-granted set calls notifyGranted
    // synchronously; each call replaces the callback left by the previous request.
    public void requestPermissions(String[] permissions, PermissionCallback callback) {
        fragment.setCallback(callback);
        fragment.requestPermissionsIfNeeded(permissions);
    }

    public interface PermissionCallback {
        /**
         * 没有任何权限被拒绝
         */
        void onAllGranted();

        /**
         * 显示拒绝权限的解释（Rationale），如果用户选择了禁止后不再询问，应该引导用户去设置界面去启用权限
         *
         * @param shouldExplainList 应该解释说明的权限列表，即用户如果选择了【禁止后不再提醒】后，下次再请求该权限前解释权限的原因
         */
        void onShowRationale(List<String> shouldExplainList);

        /**
         * 拒绝了权限
         *
         * @param deniedList 请求了但是被拒绝的权限列表
         */
        void onDenied(List<String> deniedList);
    }

    // Fragment with no view used only to issue the request and receive onRequestPermissionsResult
    // for it.
    public static class PermissionFragment extends Fragment {

        /**
         * Only results arriving with this code are handled; any other code is ignored.
         */
        public static final int REQUEST_CODE = 1;
        public PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // Retaining the instance keeps the callback field alive across configuration changes
            // so a result arriving after rotation still reaches it.
            super.onCreate(savedInstanceState);
            // 配置变化时保留该Fragment实例
            setRetainInstance(true);
        }

        /**
         * Passes only ungranted permissions to the system dialog, e.g. asking for CAMERA and
         * RECORD_AUDIO with CAMERA already granted requests just RECORD_AUDIO; getContext needs
         * the fragment attached, which commitNow ensures.
         */
        public void requestPermissionsIfNeeded(@NonNull String[] permissions) {
            List<String> deniedPermissions = new ArrayList<>();
            // 6.0以下可以直接获取权限，大于6.0的系统需要做动态权限申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                // Empty means every permission was already granted, which also covers an empty
                // input array, so onAllGranted fires without any system dialog.
                if (deniedPermissions.isEmpty()) {
                    //说明权限都获取了
                    notifyGranted();
                } else {
                    requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE);
                }
            } else {
                //说明权限都获取了
                notifyGranted();
            }
        }

        /**
         * notifyGranted, notifyRationale and notifyDenied drop the event when no callback has been
         * set.
         */
        public final void notifyGranted() {
            if (callback != null) {
                callback.onAllGranted();
            }
        }

        public final void notifyRationale(List<String> shouldExplainList) {
            if (callback != null) {
                callback.onShowRationale(shouldExplainList);
            }
        }

        public final void notifyDenied(List<String> deniedList) {
            if (callback != null) {
                callback.onDenied(deniedList);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            switch (requestCode) {
                case REQUEST_CODE:
                    // An empty result array, which the system sends when the request is
                    // interrupted, produces no callback at all.
                    if (grantResults.length > 0) {
                        List<String> deniedList = new ArrayList<>();
                        // permissions and grantResults are parallel arrays, so index i ties each
                        // result to its permission name.
                        for (int i = 0; i < grantResults.length; i++) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                deniedList.add(permissions[i]);
                            }
                        }
                        if (deniedList.isEmpty()) {
                            notifyGranted();
                        } else {
                            // 有需要解释的权限时回调说明，否则回调拒绝
                            boolean isNeedExplain = false;
                            // If any denied permission can still show a rationale, the whole
                            // denied list goes to onShowRationale, e.g. [CAMERA, LOCATION] with
                            // only CAMERA explainable reports both; onDenied is reached only when
                            // none can.
                            for (String permission : deniedList) {
                                if (shouldShowRequestPermissionRationale(permission)) {
                                    isNeedExplain = true;
                                    break;
                                }
                            }
                            if (isNeedExplain) {
                                notifyRationale(deniedList);
                            } else {
                                notifyDenied(deniedList);
                            }
                        }
                    }
                    break;
            }
        }

        public void setCallback(PermissionCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * 获取各权限对应的系统设置界面 Intent
     */
    public static class SettingsIntents {
        /**
         * The app's own details page, addressed by a package: URI; every other builder falls back
         * to it.
         */
        public static Intent appDetailsIntent(Context context) {
            Intent appDetailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appDetailsIntent.setData(Uri.parse("package:" + context.getPackageName()));
            return appDetailsIntent;
        }

        /**
         * Routing: no special permission gives app details; a single special permission gets its
         * own screen; exactly the three storage permissions get the all-files screen; any other
         * mix, e.g. [SYSTEM_ALERT_WINDOW, CAMERA], gets app details.
         */
        public static Intent buildPermissionIntent(Context context, final List<String> deniedList) {
            if (deniedList == null || deniedList.isEmpty() || !hasSpecialPermission(deniedList)) {
                return appDetailsIntent(context);
            }
            if (deniedList.size() == 1) {
                String permission = deniedList.get(0);
                if (PermissionNames.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    return allFilesAccessIntent(context);
                } else if (PermissionNames.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                    return unknownSourcesIntent(context);
                } else if (PermissionNames.SYSTEM_ALERT_WINDOW.equals(permission)) {
                    return overlaySettingsIntent(context);
                } else if (PermissionNames.NOTIFICATION_SERVICE.equals(permission)) {
                    return notificationSettingsIntent(context);
                } else if (PermissionNames.WRITE_SETTINGS.equals(permission)) {
                    return writeSettingsIntent(context);
                } else {
                    return appDetailsIntent(context);
                }
            }
            // 只适用于存储权限
            if (isStorageAccessSupported() && deniedList.size() == 3
                    && deniedList.contains(PermissionNames.MANAGE_EXTERNAL_STORAGE)
                    && deniedList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // contains ignores order, so the three storage permissions may appear in any
                // order, but a duplicate entry fails the size-3 check and falls through to app
                // details.
                return allFilesAccessIntent(context);
            }
            return appDetailsIntent(context);
        }

        /**
         * Opens the per-app all-files access screen, falling back to app details when no activity
         * can handle it.
         */
        public static Intent allFilesAccessIntent(Context context) {
            Intent intent = null;
            if (isStorageAccessSupported()) {
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            // Building an intent and then checking it can be resolved keeps startActivity from
            // failing on devices without this settings screen; the same pattern repeats in each
            // builder below.
            if (intent == null || !canResolveIntent(context, intent)) {
                intent = appDetailsIntent(context);
            }
            return intent;
        }

        public static Intent notificationSettingsIntent(Context context) {
            Intent intent = null;
            // The notification screen takes the package as an extra rather than a data URI; below
            // Oreo the app details page is used.
            if (isAtLeastOreo()) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
            if (intent == null || !canResolveIntent(context, intent)) {
                intent = appDetailsIntent(context);
            }
            return intent;
        }

        public static Intent overlaySettingsIntent(Context context) {
            Intent intent = null;
            if (isAtLeastMarshmallow()) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // isStorageAccessSupported returns true, so this block doesn't run and the overlay
                // intent carries no package URI.
                if (!isStorageAccessSupported()) {
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                }
            }
            if (intent == null || !canResolveIntent(context, intent)) {
                intent = appDetailsIntent(context);
            }
            return intent;
        }

        public static Intent unknownSourcesIntent(Context context) {
            Intent intent = null;
            // The per-app unknown-sources screen only exists from Oreo; on older versions the app
            // details page is used.
            if (isAtLeastOreo()) {
                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            if (intent == null || !canResolveIntent(context, intent)) {
                intent = appDetailsIntent(context);
            }
            return intent;
        }

        public static Intent writeSettingsIntent(Context context) {
            Intent intent = null;
            // From Marshmallow the write-settings screen is opened for this package; earlier
            // versions get the app details page.
            if (isAtLeastMarshmallow()) {
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            if (intent == null || !canResolveIntent(context, intent)) {
                intent = appDetailsIntent(context);
            }
            return intent;
        }

        public static boolean canResolveIntent(Context context, Intent intent) {
            final PackageManager manager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY counts only activities accepting CATEGORY_DEFAULT, which are the
            // ones startActivity can reach with an implicit intent.
            final int flags = PackageManager.MATCH_DEFAULT_ONLY;
            return !manager.queryIntentActivities(intent, flags).isEmpty();
        }

    }

    /**
     * 特殊权限名称
     */
    public static class PermissionNames {
        // 悬浮窗
        public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
        // 系统设置
        public static final String WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS;
        // 通知栏
        public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
        // 读取全部文件
        public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
        // 安装应用程序 Android 8.0+
        public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    }
}
