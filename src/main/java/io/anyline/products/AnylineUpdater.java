/*
 * Static registry of running asset updates, one AssetUpdateHandler per asset context in a
 * synchronized list. update validates its arguments, cancels and removes any handler for the same
 * plugin id, and adds a new handler whose constructor starts the update check at once. Lookups
 * find a handler by plugin id and return its controller or local asset version, or null when none
 * matches. cancelUpdate cancels every handler's controller but leaves the handlers in the list.
 */
package io.anyline.products;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import io.anyline.trainer.AssetContext;
import io.anyline.trainer.AssetController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AnylineUpdater {
    /**
     * Shared by all static methods; the synchronized wrapper guards single calls such as add and
     * remove.
     */
    private static final List<AssetUpdateHandler> activeUpdates = Collections.synchronizedList(new ArrayList<AssetUpdateHandler>());

    /**
     * Matches on plugin id only, via Objects.equals, so two contexts with null ids count as the
     * same.
     */
    private static boolean isSameContext(final AssetContext context, final AssetUpdateHandler assetUpdateHandler){
        return Objects.equals(assetUpdateHandler.getAssetContext().getPluginId(), context.getPluginId());
    }

    private static boolean isSameContextNullSafe(final AssetContext context, final AssetUpdateHandler assetUpdateHandler){
        return Objects.equals((assetUpdateHandler != null ? assetUpdateHandler.getAssetContext() : null).getPluginId(), context.getPluginId());
    }


    /**
     * Cancels all updates
     */
    public static void cancelUpdate() {
        // Loops over a copy, so handlers added or removed by other threads during cancellation do
        // not affect the loop.
        for (AssetUpdateHandler assetUpdateHandler : new ArrayList<AssetUpdateHandler>(activeUpdates)) {
            assetUpdateHandler.getAssetController().cancelUpdate();
        }
    }

    /**
     * Get asset controller for product
     * @param productName name of the product
     * @return the corresponding AssetController
     */
    public static AssetController getControllerForPluginId(final String productName){
        // Returns the controller of the first handler whose plugin id equals productName;
        // productName must not be null, since equals is called on it.
        Optional<AssetUpdateHandler> assetHandler =
                Iterables.tryFind(activeUpdates, new Predicate<AssetUpdateHandler>()
                {
                    @Override
                    public boolean apply(AssetUpdateHandler u)
                    {
                        return hasPluginId(productName, u);
                    }
                });

        if(assetHandler.isPresent()) {
            return assetHandler.get().getAssetController();
        }

        return null;
    }

    /**
     * Get the current local asset version
     * @param assetContext the asset context
     * @return the asset version, null if not present
     */
    public static String getLocalAssetVersion(final AssetContext assetContext){
        Optional<AssetUpdateHandler> assetHandler =
                Iterables.tryFind(activeUpdates, new Predicate<AssetUpdateHandler>()
                {
                    @Override
                    public boolean apply(AssetUpdateHandler u)
                    {
                        return isSameContext(assetContext, u);
                    }
                });
        if(assetHandler != null && assetHandler.isPresent()) {
            // The version comes from the handler's AssetController, not from the context.
            return assetHandler.get().getAssetController().getAssetVersion();
        }

        return null;
    }

    /**
     * Trigger asset update
     */
    public static void update(@NonNull final Context context, final AssetContext assetContext, final IAnylineUpdateDelegate anylineUpdateDelegate) {
        // Both checks throw before the list is touched, so a bad call leaves running updates as
        // they are.
        if (assetContext == null) {
            throw new IllegalArgumentException("AssetContext is null");
        }
        if (anylineUpdateDelegate == null) {
            throw new IllegalArgumentException("Update Delegate is null");
        }

        Optional<AssetUpdateHandler> assetHandler =
                Iterables.tryFind(activeUpdates, new Predicate<AssetUpdateHandler>()
                {
                    @Override
                    public boolean apply(AssetUpdateHandler u)
                    {
                        return isSameContextNullSafe(assetContext, u);
                    }
                });
        // Cancelling and removing the earlier handler for this plugin id keeps just one handler
        // per id in the list after this call.
        if (assetHandler != null && assetHandler.isPresent()) {
            assetHandler.get().getAssetController().cancelUpdate();
            activeUpdates.remove(assetHandler.get());
        }

        // The handler begins checking for updates inside its constructor, so the check is already
        // running when it is added.
        activeUpdates.add(new AssetUpdateHandler(context.getApplicationContext(), assetContext, anylineUpdateDelegate));
    }

    /**
     * True when the handler's context has productName as its plugin id.
     */
    private static boolean hasPluginId(final String productName, final AssetUpdateHandler assetUpdateHandler){
        AssetContext assetContext = assetUpdateHandler.getAssetContext();
        if(assetContext instanceof AssetContext) {
            AssetContext context = (AssetContext)assetContext;
            return productName.equals(context.getPluginId());
        }

        return false;
    }
}
