/*
 * Holds one instance of each of six service interfaces (ads, in-app display, tracking, user,
 * AuServ and SDK callbacks) in one shared object, so other modules can look them up. Each slot is
 * filled by its register method and read by its getter. A slot keeps only the first non-null value
 * it is given. Its getter throws a checked Exception while the slot is empty, so a module must
 * register a service before any caller fetches it.
 */
package com.elvoria.router;

import com.elvoria.router.service.ADService;
import com.elvoria.router.service.AuServService;
import com.elvoria.router.service.CallbackService;
import com.elvoria.router.service.InAppService;
import com.elvoria.router.service.TrackService;
import com.elvoria.router.service.UserService;

public final class JCRouter {
    //广告服务
    private ADService mADService;
    //广告展示服务
    private InAppService mInAppService;
    //埋点上报服务
    private TrackService mTrackService;
    //用户服务
    private UserService mUserService;
    private AuServService mAuServService;
    //SDK回调服务
    private CallbackService mCallbackService;

    /**
     * The JVM initializes this nested holder class only when getInstance first touches it, so the
     * single JCRouter is created lazily on first use.
     */
    private static class InnerSingletonHolder {
        private static final JCRouter instance = new JCRouter();
    }

    public static JCRouter getInstance() {
        return JCRouter.InnerSingletonHolder.instance;
    }

    /**
     * Keeps the first service registered and ignores later calls while the slot is filled. Passing
     * null leaves an empty slot empty, so a real service can still be registered afterwards.
     */
    public void registerADService(ADService adService) {
        if (mADService == null) {
            this.mADService = adService;
        }
    }

    /**
     * Throws instead of returning null, so callers must catch or declare Exception. Every getter
     * below follows the same contract.
     */
    public ADService getADService() throws Exception {
        if (mADService == null) {
            throw new Exception("ELVORIA ADService is null.");
        }
        return mADService;
    }

    public void registerInAppService(InAppService inAppService) {
        if (mInAppService == null) {
            this.mInAppService = inAppService;
        }
    }

    public InAppService getInAppService()throws Exception {
        if (mInAppService == null) {
            throw new Exception("ELVORIA InAppService is null.");
        }
        return mInAppService;
    }

    public void registerTrackService(TrackService trackService) {
        if (mTrackService == null) {
            this.mTrackService = trackService;
        }
    }

    public TrackService getTrackService() throws Exception{
        if (mTrackService == null) {
            throw new Exception("ELVORIA TrackService is null");
        }
        return mTrackService;
    }

    public void registerUserService(UserService userService) {
        if (mUserService == null) {
            this.mUserService = userService;
        }
    }

    public UserService getUserService() throws Exception{
        if (mUserService == null) {
            throw new Exception("ELVORIA UserService is null");
        }
        return mUserService;
    }

    /**
     * Same first-wins rule as the other slots.
     */
    public void registerAuServService(AuServService authService) {
        if (mAuServService == null) {
            this.mAuServService = authService;
        }
    }

    /**
     * As with the other getters, the exception message names the slot, which shows which register
     * call never ran.
     */
    public AuServService getAuServService() throws Exception{
        if (mAuServService == null) {
            throw new Exception("ELVORIA AuServService is null");
        }
        return mAuServService;
    }

    public void registerCallbackService(CallbackService callbackService) {
        if (mCallbackService == null) {
            this.mCallbackService = callbackService;
        }
    }

    public CallbackService getCallbackService() throws Exception {
        if (mCallbackService == null) {
            throw new Exception("ELVORIA CallbackService is null");
        }
        return mCallbackService;
    }

}
