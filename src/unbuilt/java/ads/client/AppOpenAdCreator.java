/*
 * Produces an app-open ad manager in one of three ways: a FallbackAdManager after logging the
 * fallback under "app_open", a manager obtained from a RemoteAdService, or one built by the local
 * loader held in the binding. All three reuse the context, request, ad unit id and listener fixed
 * in the constructor.
 */
package ads.client;

import android.content.Context;

import binding.FragmentNewCategoryBinding;

import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.vk;

import binder.BinderWrapper;

public final class AppOpenAdCreator extends AdCreator {
    public final Context context;
    public final String adUnitId;
    public final AdRequestSpec request;
    public final vk listener;
    public final FragmentNewCategoryBinding loaderProvider;

    public AppOpenAdCreator(FragmentNewCategoryBinding loaderProvider, Context context, AdRequestSpec request, String adUnitId, sk listener) {
        this.loaderProvider = loaderProvider;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final Object createAd() {
        FragmentNewCategoryBinding.logFallback(context, "app_open");
        return new FallbackAdManager();
    }

    @Override
    public final Object createRemoteAd(RemoteAdService wrapper) {
        // The context goes to the service wrapped in a new BinderWrapper on each call, followed by
        // the fixed numeric argument.
        return wrapper.createAppOpenAdManager(new BinderWrapper(context), request, adUnitId, listener, 231004000);
    }

    @Override
    public final Object createLocalAd() {
        // The binding's loader field is cast to LocalAdLoader, so any other type there throws
        // ClassCastException. The final 4 is what separates this request from the banner creator's
        // 1.
        return ((loading.LocalAdLoader) loaderProvider.loader).createAdManager(context, request, adUnitId, listener, 4);
    }
}
