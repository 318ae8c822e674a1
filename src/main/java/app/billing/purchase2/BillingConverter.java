package app.billing.purchase2;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class BillingConverter<I, O> {

    @NonNull
    public abstract ProductDetails<I> toProductDetails(@NonNull I origin);

    @NonNull
    public abstract List<ProductDetails> toProductDetailsList(@NonNull List<I> origin);

    @NonNull
    public abstract ProductInfo toPurchase(@NonNull O origin, @NonNull String detailsPayload);

    @NonNull
    public abstract List<ProductInfo> toPurchaseList(@NonNull List<O> origin, @NonNull String detailsPayload);
}
