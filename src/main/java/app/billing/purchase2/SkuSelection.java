/*
 * Mutable choice of which stores and SKUs are active. It is created with an enabled flag and one
 * store type, then grown through addTypes and addSkus.
 */
package app.billing.purchase2;

import androidx.annotation.NonNull;

import app.sdk.callback.AppStoreSelector;
import app.billing.purchase.PayWallManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class SkuSelection {
    @NonNull
    private EnumSet<PayWallManager.AppStoreType> types = EnumSet.of(AppStoreSelector.getDefaultType());
    @NonNull
    private List<String> skus;
    private boolean enabled;


    public SkuSelection(boolean enabled, @NonNull PayWallManager.AppStoreType type) {
        this.enabled = enabled;
        types.add(type);
        skus = new ArrayList<>();
    }

    public void addTypes(@NonNull EnumSet<PayWallManager.AppStoreType> types) {
        this.types.addAll(types);
    }

    public void addSkus(List<String> skus){
        this.skus.addAll(skus);
    }

    @NonNull
    public EnumSet<PayWallManager.AppStoreType> getTypes() {
        return types;
    }

    @NonNull
    public List<String> getSkus() {
        // Returns the live list, so changes made by the caller show up here.
        return skus;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Replaces the list instance, so later addSkus calls change the caller's list.
     */
    public void setSkus(@NonNull List<String> skus) {
        this.skus = skus;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
