/*
 * Runs MAActivity actions that need runtime permissions, asking the system first when a permission
 * is missing. Each *WithPermissionCheck method runs the action at once if every permission in its
 * set is held. Otherwise it stores a pending request in a static field and asks the system using a
 * request code for that kind. The activity must forward its permission results to
 * onRequestPermissionsResult. The matching case there either grants the pending request, which
 * runs the action with its callback, or calls the activity's denial handler, and then clears the
 * pending field. The notification setup path keeps no pending object and calls initFCMUtil
 * directly when granted.
 */
package com.lv.imanara.core.base.logic;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MAActivityPermissionsDispatcher {
    /**
     * Request codes 0 to 4 let onRequestPermissionsResult tell which action a result belongs to.
     */
    private static final int REQUEST_INITFCMUTIL = 0;
    /**
     * Same permission as the notifications set, but with its own code, so a grant runs initFCMUtil
     * instead of a stored callback.
     */
    private static final String[] PERMISSION_INITFCMUTIL = new String[]{"android.permission.POST_NOTIFICATIONS"};
    private static final int REQUEST_ONNEEDSACCESSFINELOCATION = 1;
    /**
     * Both location permissions are requested together, and the result counts as granted only if
     * every entry is granted.
     */
    private static final String[] PERMISSION_ONNEEDSACCESSFINELOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Holds at most one waiting location request; a second call before the result overwrites it,
     * so only the latest callback runs.
     */
    private static GrantableRequest PENDING_ONNEEDSACCESSFINELOCATION;
    private static final int REQUEST_ONNEEDSCAMERA = 2;
    private static final String[] PERMISSION_ONNEEDSCAMERA = new String[]{"android.permission.CAMERA"};
    private static GrantableRequest PENDING_ONNEEDSCAMERA;
    private static final int REQUEST_ONNEEDSPOSTNOTIFICATIONS = 3;
    private static final String[] PERMISSION_ONNEEDSPOSTNOTIFICATIONS = new String[]{"android.permission.POST_NOTIFICATIONS"};
    private static GrantableRequest PENDING_ONNEEDSPOSTNOTIFICATIONS;
    private static final int REQUEST_ONNEEDSRECORDAUDIO = 4;
    private static final String[] PERMISSION_ONNEEDSRECORDAUDIO = new String[]{"android.permission.RECORD_AUDIO"};
    private static GrantableRequest PENDING_ONNEEDSRECORDAUDIO;

    /**
     * Only static members are used, so no instance is needed.
     */
    private MAActivityPermissionsDispatcher() {
    }

    /**
     * The pending request is stored before asking, so it exists when the result arrives.
     */
    static void onNeedsAccessFineLocationWithPermissionCheck(MAActivity target, PermissionsCallback permissionsCallback) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDSACCESSFINELOCATION)) {
            target.onNeedsAccessFineLocation(permissionsCallback);
        } else {
            PENDING_ONNEEDSACCESSFINELOCATION = new MAActivityOnNeedsAccessFineLocationPermissionRequest(target, permissionsCallback);
            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSACCESSFINELOCATION, REQUEST_ONNEEDSACCESSFINELOCATION);
        }
    }

    /**
     * Same pattern for audio recording: run now if held, else store the callback and ask.
     */
    static void onNeedsRecordAudioWithPermissionCheck(MAActivity target, PermissionsCallback permissionsCallback) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDSRECORDAUDIO)) {
            target.onNeedsRecordAudio(permissionsCallback);
        } else {
            PENDING_ONNEEDSRECORDAUDIO = new MAActivityOnNeedsRecordAudioPermissionRequest(target, permissionsCallback);
            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSRECORDAUDIO, REQUEST_ONNEEDSRECORDAUDIO);
        }
    }

    /**
     * Same pattern for the camera permission, with code 2.
     */
    static void onNeedsCameraWithPermissionCheck(MAActivity target, PermissionsCallback permissionsCallback) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDSCAMERA)) {
            target.onNeedsCamera(permissionsCallback);
        } else {
            PENDING_ONNEEDSCAMERA = new MAActivityOnNeedsCameraPermissionRequest(target, permissionsCallback);
            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSCAMERA, REQUEST_ONNEEDSCAMERA);
        }
    }

    /**
     * Same pattern for notifications, with code 3; the callback is kept for grant.
     */
    static void onNeedsPostNotificationsWithPermissionCheck(MAActivity target, PermissionsCallback permissionsCallback) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDSPOSTNOTIFICATIONS)) {
            target.onNeedsPostNotifications(permissionsCallback);
        } else {
            PENDING_ONNEEDSPOSTNOTIFICATIONS = new MAActivityOnNeedsPostNotificationsPermissionRequest(target, permissionsCallback);
            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSPOSTNOTIFICATIONS, REQUEST_ONNEEDSPOSTNOTIFICATIONS);
        }
    }

    /**
     * No callback is kept, because the result for this code calls initFCMUtil directly.
     */
    static void initFCMUtilWithPermissionCheck(MAActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITFCMUTIL)) {
            target.initFCMUtil();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITFCMUTIL, REQUEST_INITFCMUTIL);
        }
    }

    /**
     * Unknown codes fall through to default and are ignored.
     */
    static void onRequestPermissionsResult(MAActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITFCMUTIL:
                // A denial here goes to onDeniedPostNotifications, the same handler used for code
                // 3.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initFCMUtil();
                } else {
                    target.onDeniedPostNotifications();
                }
                break;
            case REQUEST_ONNEEDSACCESSFINELOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // With no stored request, a grant does nothing; the static field may be empty
                    // if nothing was stored for this code.
                    if (PENDING_ONNEEDSACCESSFINELOCATION != null) {
                        PENDING_ONNEEDSACCESSFINELOCATION.grant();
                    }
                } else {
                    target.onDeniedAccessFineLocation();
                }

                // Cleared after both grant and denial, so an old callback cannot run on a later
                // result.
                PENDING_ONNEEDSACCESSFINELOCATION = null;
                break;
            case REQUEST_ONNEEDSCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_ONNEEDSCAMERA != null) {
                        PENDING_ONNEEDSCAMERA.grant();
                    }
                } else {
                    target.onDeniedCamera();
                }

                // Cleared after either outcome, like the location case.
                PENDING_ONNEEDSCAMERA = null;
                break;
            case REQUEST_ONNEEDSPOSTNOTIFICATIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_ONNEEDSPOSTNOTIFICATIONS != null) {
                        PENDING_ONNEEDSPOSTNOTIFICATIONS.grant();
                    }
                } else {
                    target.onDeniedPostNotifications();
                }

                // Cleared after either outcome, so the next notifications request starts fresh.
                PENDING_ONNEEDSPOSTNOTIFICATIONS = null;
                break;
            case REQUEST_ONNEEDSRECORDAUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_ONNEEDSRECORDAUDIO != null) {
                        PENDING_ONNEEDSRECORDAUDIO.grant();
                    }
                } else {
                    target.onDeniedRecordAudio();
                }

                // Cleared after either outcome, so each audio request runs its callback at most
                // once.
                PENDING_ONNEEDSRECORDAUDIO = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the location callback; the activity is weakly referenced so a waiting request does not
     * keep it alive, and every method does nothing once it is gone.
     */
    private static final class MAActivityOnNeedsAccessFineLocationPermissionRequest implements GrantableRequest {
        private final PermissionsCallback permissionsCallback;
        private final WeakReference<MAActivity> weakTarget;

        private MAActivityOnNeedsAccessFineLocationPermissionRequest(MAActivity target, PermissionsCallback permissionsCallback) {
            this.weakTarget = new WeakReference<>(target);
            this.permissionsCallback = permissionsCallback;
        }

        /**
         * Asks the system again with the same code, so the result lands in the same case.
         */
        public void proceed() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSACCESSFINELOCATION, REQUEST_ONNEEDSACCESSFINELOCATION);
        }

        /**
         * Treats cancelling as a denial and calls the activity's location denial handler.
         */
        public void cancel() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onDeniedAccessFineLocation();
        }

        /**
         * Called from the result handler once all location permissions are granted; runs the
         * action with the stored callback.
         */
        public void grant() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onNeedsAccessFineLocation(permissionsCallback);
        }
    }

    /**
     * Camera version of the same pattern, weakly referencing the activity.
     */
    private static final class MAActivityOnNeedsCameraPermissionRequest implements GrantableRequest {
        private final PermissionsCallback permissionsCallback;
        private final WeakReference<MAActivity> weakTarget;

        private MAActivityOnNeedsCameraPermissionRequest(MAActivity target, PermissionsCallback permissionsCallback) {
            this.weakTarget = new WeakReference<>(target);
            this.permissionsCallback = permissionsCallback;
        }

        /**
         * Asks again with the camera code.
         */
        public void proceed() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSCAMERA, REQUEST_ONNEEDSCAMERA);
        }

        /**
         * Cancelling reports a camera denial.
         */
        public void cancel() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onDeniedCamera();
        }

        /**
         * Runs the camera action with the callback stored at request time.
         */
        public void grant() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onNeedsCamera(permissionsCallback);
        }
    }

    /**
     * Notifications version of the same pattern, used by code 3 and not by the FCM setup path.
     */
    private static final class MAActivityOnNeedsPostNotificationsPermissionRequest implements GrantableRequest {
        private final PermissionsCallback permissionsCallback;
        private final WeakReference<MAActivity> weakTarget;

        private MAActivityOnNeedsPostNotificationsPermissionRequest(MAActivity target, PermissionsCallback permissionsCallback) {
            this.weakTarget = new WeakReference<>(target);
            this.permissionsCallback = permissionsCallback;
        }

        public void proceed() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSPOSTNOTIFICATIONS, REQUEST_ONNEEDSPOSTNOTIFICATIONS);
        }

        /**
         * Cancelling reports a notifications denial.
         */
        public void cancel() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onDeniedPostNotifications();
        }

        /**
         * Runs the notifications action with the callback stored at request time.
         */
        public void grant() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onNeedsPostNotifications(permissionsCallback);
        }
    }

    /**
     * Audio recording version of the same pattern.
     */
    private static final class MAActivityOnNeedsRecordAudioPermissionRequest implements GrantableRequest {
        private final PermissionsCallback permissionsCallback;
        private final WeakReference<MAActivity> weakTarget;

        private MAActivityOnNeedsRecordAudioPermissionRequest(MAActivity target, PermissionsCallback permissionsCallback) {
            this.weakTarget = new WeakReference<>(target);
            this.permissionsCallback = permissionsCallback;
        }

        public void proceed() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSRECORDAUDIO, REQUEST_ONNEEDSRECORDAUDIO);
        }

        /**
         * Cancelling reports an audio denial.
         */
        public void cancel() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onDeniedRecordAudio();
        }

        /**
         * Runs the audio action with the callback stored at request time.
         */
        public void grant() {
            MAActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onNeedsRecordAudio(permissionsCallback);
        }
    }
}
