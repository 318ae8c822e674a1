/*
 * Serves fixed store, offer, workflow and license-profile JSON and builds billing-library objects
 * from it. The shape of each answer depends on the store that AppStoreSelector reports at call
 * time: ANDROID gets the Play-style data, and SAMSUNG or SAMSUNG_FORCED_DEBUG get the sync-style
 * data. One shared state drives the purchase getters: the purchased flag plus the two purchase
 * records, which setPurchased fills or clears together. Until setPurchased(true) runs, directly or
 * through setAction(RESTORE), the token, JSON and product getters fall back to defaults and the
 * purchase lists are empty.
 */
package app.billing.purchase2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import app.sdk.callback.AppStoreSelector;
import app.billing.purchase.PayWallManager;
import app.ui.widget.JsonParser;
import iap.lib.core.model.SyncDetail;
import iap.lib.core.model.SyncEntry;
import iap.lib.core.model.SyncItem;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies canned store, purchase and profile data so purchase flows can be exercised
 * without a real store.
 */
public class PurchaseManager
{
    /**
     * Flow the caller asked for; only RESTORE has a side effect here, in setAction.
     */
    public enum PurchaseAction
    {
        NULL,
        START_PURCHASE_FOR_PAID_APPS,
        RESTORE,
        CHANGE_ID
    }

    /**
     * Product id used on ANDROID, and the fallback whenever no store-specific id applies.
     */
    @NonNull
    private static final String androidProductId = ("adobe.csdk.sample.app.subscription.weekly");

    @NonNull
    private static final String samsungProductId = ("com.adobe.creativesdk.sample.weekly.free.samsung");

    @NonNull
    private static final String packageName = ("com.adobe.creativesdk.sample");

    /**
     * Offer document with an expired subscription; getOffersJson returns it for ANDROID and for
     * any store outside the switch.
     */
    @NonNull
    private static final String expiredOffersJson = ("{\"app_id\":\"com.adobe.creativesdk.sample\",\"offer_groups\":[{\"offer_group_id\":\"com.adobe.sampleApp.offerGroup1\",\"offer_group_name\":\"sample app offer group 1\",\"group_store_ref\":null,\"products\":[{\"product_id\":\"adobe.csdk.sample.app.subscription.weekly\",\"level\":null,\"free_trial_consumed\":false,\"intro_offer_consumed\":false,\"product_active\":true,\"purchase_info\":{\"subscription_status\":\"Expired\",\"purchase_date\":\"2020-09-30T21:00:31.859+0000\",\"expiry_date\":\"2020-09-30T21:10:27.744+0000\"},\"product_store_ref\":null}]}]}");

    /**
     * Offer document with an active subscription, returned only for the SAMSUNG store types.
     */
    @NonNull
    private static final String activeOffersJson = ("{\"app_id\":\"com.adobe.creativesdk.sample\",\"offer_groups\":[{\"offer_group_id\":\"com.adobe.sampleApp.offerGroup1\",\"offer_group_name\":\"sample app offer group 1\",\"group_store_ref\":null,\"products\":[{\"product_id\":\"com.adobe.creativesdk.sample.weekly.free.samsung\",\"level\":null,\"free_trial_consumed\":false,\"intro_offer_consumed\":false,\"product_active\":true,\"purchase_info\":{\"subscription_status\":\"Active\",\"purchase_date\":\"2020-09-30T19:47:30.000+0000\",\"expiry_date\":\"2020-09-30T21:07:30.000+0000\"},\"product_store_ref\":null}]}]}");

    /**
     * Signature paired with androidPurchaseJson when setPurchased builds the purchase history
     * record.
     */
    @NonNull
    private static final String purchaseSignature = ("CDhXSOaucI6UO2TEWl4bSj7qV0ZwCwX9WJ2yW7aAHo8OKjEt5IqbTWdqeCx0OFab9PBocoEkKP6dlR4a1ZaCNyqDYQw4eOC4+BPffR8LgPxdvyhFVh6P4BOozZq3/GyumyWJ70FMKVvc7k3WHMnCL6UwuGCjGKD0SzHsV7v5x0HPFRBjE3nVbuXcgiOVRf7aY41GETCIvzTspGCGIski1+Y421VE5gUfXxbIbFLpxTBg2FOKWlpCXVyrZWUwBd/ZjXTaZJ+ywutWWdhZVXBkclLlkDZbVr1UrLYhNUqFbLl7pq86RFsQu3/MoNYH1OsF0e8UyXb2ZaoUNDQVkc/X1Q==");

    /**
     * Built by concatenation so the package name and product id inside the purchase match the
     * constants above.
     */
    @NonNull
    private static final String androidPurchaseJson =
            ("{" +
             "\"orderId\":\"GPA.3378-0289-3874-42775\"," +
             "\"packageName\":\"" + packageName + "\"," +
             "\"productId\":\"" + androidProductId + "\"," +
             "\"purchaseTime\":1605617479486," +
             "\"purchaseState\":0," +
             "\"purchaseToken\":\"oaeamknkbnndipgigaodeagg.AO-J1Owi-meORJrlz5yfHt0XaK0--8_U--c4ct8P3QqOOboJRgIxnm9l6uOou6w0dNduQqhWYBgyJGad9wr9Cvlw7UkriSJYPupws0XJE1C50fIuEsbODZU\"," +
             "\"autoRenewing\":true," +
             "\"acknowledged\":false" +
             "}");

    /**
     * Parsed into samsungPurchase by setPurchased(true); its item id is samsungProductId, so
     * getProductId gives the same id with or without a purchase on SAMSUNG.
     */
    @NonNull
    private static final String samsungItemJson =
            ("{" +
             "\"mItemId\":\"" + samsungProductId + "\"," +
             "\"mItemName\":\"Weekly FREE Samsung\"," +
             "\"mItemDesc\":\"Weeky FREE Samsung\"," +
             "\"mItemPrice\":76," +
             "\"mItemPriceString\":\"Rs.76\"," +
             "\"mType\":\"subscription\"," +
             "\"mConsumableYN\":\"N\"," +
             "\"mCurrencyUnit\":\"Rs.\"," +
             "\"mCurrencyCode\":\"INR\"," +
             "\"mPaymentId\":\"TPMTID20201130IN43589026\"," +
             "\"mPurchaseId\":\"78607c408259dfdaf31f23df82b469a73b147ba1d913daea2e254e83a6c49b71\"," +
             "\"mPassThroughParam\":\"VEVNUF9QQVNTX1RIUk9VR0g=\"," +
             "\"mPurchaseDate\":\"2020.11.30 18:30:48\"," +
             "\"mSubscriptionEndDate\":\"2020.12.07 18:30:48\"" +
             "}");

    /**
     * Written only by setPurchased; getPurchases and getPurchaseHistoryList need it true as well
     * as a non-null record.
     */
    private boolean purchased;

    @NonNull
    private PurchaseAction action = PurchaseAction.NULL;

    /**
     * Lazily filled by getProductIds and then kept for the life of this object.
     */
    @Nullable
    private List<String> productIds;

    /**
     * Non-null only after a successful setPurchased(true), and reset to null by
     * setPurchased(false).
     */
    @Nullable
    private PurchaseHistoryRecord androidPurchase;

    @Nullable
    private SyncItem samsungPurchase;

    /**
     * Wraps the current store's purchase token, quoted, in a one-element subscription array for
     * getRestoreWorkflowJson.
     */
    @NonNull
    private String subscriptionIdsJson()
    {
        final String id = getPurchaseToken();
        return ("[{\"subscription_id\" : \"" + id + "\"}]");
    }

    /**
     * Starts from a fixed default and replaces it only when the current store has a purchase
     * record. On ANDROID that is the record's purchase token; on SAMSUNG types it is the purchase
     * id. For example, SAMSUNG before any purchase returns the default string.
     */
    @NonNull
    public String getPurchaseToken()
    {
        String token = "dummy_purchase_token";

        switch (AppStoreSelector.getAppStore()) {
        case ANDROID:
            if (androidPurchase != null) {
                token = androidPurchase.getPurchaseToken();
            }
            break;
        case SAMSUNG:
        case SAMSUNG_FORCED_DEBUG:
            if (samsungPurchase != null) {
                token = samsungPurchase.getPurchaseId();
            }
            break;
        // Stores outside the switch keep the default token.
        default:
            return token;
        }

        return token;
    }

    /**
     * Does not look at the store type, so after setPurchased(true) the Play record's signature is
     * returned on every store.
     */
    @NonNull
    public String getSignature()
    {
        if (androidPurchase != null) {
            return androidPurchase.getSignature();
        }

        return "dummy_signature";
    }

    /**
     * Returns the raw purchase JSON of the current store's record, or "{}" when there is none or
     * the store is outside the switch.
     */
    @NonNull
    public String getPurchaseJson()
    {
        String json = "{}";

        switch (AppStoreSelector.getAppStore()) {
        case ANDROID:
            if (androidPurchase != null) {
                json = androidPurchase.getOriginalJson();
            }
            break;
        case SAMSUNG:
        case SAMSUNG_FORCED_DEBUG:
            if (samsungPurchase != null) {
                json = samsungPurchase.getJsonString();
            }
            break;
        default:
            return json;
        }

        return json;
    }

    /**
     * Falls back differently per store. ANDROID without a purchase keeps androidProductId. SAMSUNG
     * types without a purchase switch to samsungProductId. Any other store gets androidProductId.
     */
    @NonNull
    public String getProductId()
    {
        String productId = androidProductId;

        switch (AppStoreSelector.getAppStore()) {
        case ANDROID:
            if (androidPurchase != null) {
                productId = androidPurchase.getSku();
            }
            break;
        case SAMSUNG:
        case SAMSUNG_FORCED_DEBUG:
            if (samsungPurchase != null) {
                productId = samsungPurchase.getItemId();
            } else {
                productId = samsungProductId;
            }
            break;
        default:
            return productId;
        }

        return productId;
    }

    /**
     * Unlike getProductId, every store other than ANDROID maps to samsungProductId here.
     */
    @NonNull
    public String getDefaultProductId()
    {
        return AppStoreSelector.getAppStore() == PayWallManager.AppStoreType.ANDROID ? androidProductId
                : samsungProductId;
    }

    /**
     * The store at the first call decides the cached id; a later store change does not alter the
     * list. The list is a singletonList, so callers cannot modify it.
     */
    @NonNull
    public List<String> getProductIds()
    {
        if (productIds == null) {
            productIds = Collections.singletonList(AppStoreSelector.getAppStore() == PayWallManager.AppStoreType.ANDROID
                    ? androidProductId : samsungProductId);
        }

        return productIds;
    }

    /**
     * ANDROID sees the expired offer and SAMSUNG types see the active one, so the two stores start
     * from opposite subscription states.
     */
    @NonNull
    public String getOffersJson()
    {
        String json = expiredOffersJson;

        switch (AppStoreSelector.getAppStore()) {
        case ANDROID:
            json = expiredOffersJson;
            break;
        case SAMSUNG:
        case SAMSUNG_FORCED_DEBUG:
            json = activeOffersJson;
            break;
        default:
            return json;
        }

        return json;
    }

    /**
     * Builds one ProductDetails from a literal store response for the current store. It returns an
     * empty list when parsing throws or the store is outside the switch.
     */
    @NonNull
    public List<ProductDetails> getProducts()
    {
        try {
            switch (AppStoreSelector.getAppStore()) {
            case ANDROID:
                // Prices arrive in micros and are divided by 1000000.0 for the builder, so
                // 330000000 micros becomes 330.0.
                final SkuDetails skuDetails = new SkuDetails("{\"skuDetailsToken\": \"AEuhp4LDwjsdcBEHctJ-5376dBDnZp3rjDRRFIx4zZcJHjWGeql0edZwQFmCp0vI-htl\", \"productId\":\"adobe.csdk.sample.app.subscription.weekly\",\"type\": \"subs\",\"price\": \"\u20b9330.00\",\"price_amount_micros\": 330000000,\"price_currency_code\": \"INR\",\"subscriptionPeriod\": \"P1W\",\"freeTrialPeriod\": \"P3D\",\"introductoryPriceAmountMicros\": 170000000,\"introductoryPricePeriod\": \"P1W\",\"introductoryPrice\": \"\u20b9170.00\",\"introductoryPriceCycles\": 1,\"title\": \"Week Subscription (Creative SDK Sample App)\",\"description\": \"Use CSDK just for a week.\"}");
                final ProductDetails productDetails = ProductDetails.Builder
                        .create(skuDetails, skuDetails.getSku(), skuDetails.getTitle(),
                            skuDetails.getDescription(), skuDetails.getType(), skuDetails.getPriceAmountMicros() / 1000000.0,
                            skuDetails.getPrice(), skuDetails.getPriceCurrencyCode(), skuDetails.getSubscriptionPeriod(), skuDetails.getIconUrl(),
                            skuDetails.getFreeTrialPeriod())
                        .setPriceAmount(skuDetails.getIntroductoryPriceAmountMicros() / 1000000.0)
                        .setPriceCurrency(String.valueOf(skuDetails.getIntroductoryPriceCycles()))
                        .setFormattedPrice(skuDetails.getIntroductoryPricePeriod())
                        .build();
                return Collections.singletonList(productDetails);
            case SAMSUNG_FORCED_DEBUG:
            case SAMSUNG:
                // The builder's period argument joins multiplier and unit as strings, so "1" and
                // "WEEK" give "1WEEK".
                final SyncDetail syncDetail = new SyncDetail("{\"mItemId\": \"com.adobe.creativesdk.sample.weekly.free.samsung\",\"mItemName\": \"Weekly FREE Samsung\",\"mItemPrice\": 76,\"mItemPriceString\": \"Rs.76\",\"mCurrencyUnit\": \"Rs.\",\"mCurrencyCode\": \"INR\",\"mItemDesc\":\"Weeky FREE Samsung\",\"mItemImageUrl\": \"\",\"mItemDownloadUrl\": \"\",\"mReserved1\": \"\",\"mReserved2\": \"\",\"mType\": \"subscription\",\"mConsumableYN\": \"N\",\"mFreeTrialPeriod\": \"7\",\"mSubscriptionDurationUnit\": \"WEEK\",\"mSubscriptionDurationMultiplier\": \"1\",\"mTieredSubscriptionYN\": \"Y\",\"mTieredPrice\": \"21.00\",\"mTieredPriceString\": \"Rs.21\",\"mTieredSubscriptionCount\": \"1\",\"mTieredSubscriptionDurationMultiplier\": \"1\",\"mTieredSubscriptionDurationUnit\": \"Week\",\"mShowStartDate\": 1606729713782,\"mShowEndDate\": 1606729713782}\"");
                final ProductDetails samsugFreeTrialProductDetails = ProductDetails.Builder
                        .create(syncDetail, syncDetail.getItemId(), syncDetail.getItemName(),
                                syncDetail.getItemDesc(), syncDetail.getType(),
                                syncDetail.getItemPrice(), syncDetail.getItemPriceString(),
                            syncDetail.getCurrencyCode(), syncDetail.getSubscriptionDurationMultiplier().concat(syncDetail.getSubscriptionDurationUnit()),
                                syncDetail.getItemImageUrl(), syncDetail.getTieredSubscriptionCount())
                        .setFreeTrialPeriod(syncDetail.getFreeTrialPeriod())
                        .setOriginalPrice(syncDetail.getTieredPriceString())
                        .build();
                return Collections.singletonList(samsugFreeTrialProductDetails);
            // Unknown stores break out of the switch and reach the empty list below.
            default:
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    /**
     * Rebuilds a Purchase from the history record's JSON and signature, so both describe the same
     * order. It does not look at the store type, and it is empty until setPurchased(true)
     * succeeds.
     */
    @NonNull
    public List<Purchase> getPurchases()
    {
        try {
            if (purchased && androidPurchase != null) {
                final Purchase purchase = new Purchase(androidPurchase.getOriginalJson(), androidPurchase.getSignature());
                return Collections.singletonList(purchase);
            }
        } catch (JSONException e) {
            // A parse failure is printed and the method returns an empty list rather than
            // throwing.
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    /**
     * Counterpart of getPurchases for the sync records; it also ignores the store type and needs
     * purchased plus a parsed samsungPurchase.
     */
    @NonNull
    public List<SyncEntry> getPurchaseHistoryList()
    {
        if (purchased && samsungPurchase != null) {
            final SyncEntry syncEntry = new SyncEntry(samsungPurchase.getJsonString());
            return Collections.singletonList(syncEntry);
        }

        return Collections.emptyList();
    }

    /**
     * The workflow params come from subscriptionIdsJson, so the id tracks the current store and
     * purchase state. Before any purchase the id is the default token. The extra spaces are JSON
     * whitespace and do not change the parsed result.
     */
    @NonNull
    public String getRestoreWorkflowJson()
    {
        final String json = (
        "{\"workflow_detected\" : \"RESTORE_WORKFLOW\",                        \"workflow_params\" : " + subscriptionIdsJson() +
        "                    }");

        return json;
    }

    /**
     * Fixed payload that does not depend on purchase state or store type.
     */
    @NonNull
    public String getChangeIdWorkflowJson()
    {
        final String json = (
        "{" +
        "  \"workflow_detected\" : \"ADOBE_ID_CHANGE_FLOW\"," +
        "  \"workflow_params\" : [" +
        "    {" +
        "      \"subscription_id\" : \"837264492423423\"," +
        "      \"masked_email\" : \"s****e**@account.example\"" +
        "    }" +
        "  ]" +
        "}");

        return json;
    }

    /**
     * Several members, such as the legacy, relationship and user profiles, are JSON text stored as
     * string values. Callers must parse those strings again to reach their fields. Parsing goes
     * through JsonParser.parse, while getLicenseProfile uses the JSONObject constructor.
     */
    @NonNull
    public JSONObject getProfileResponse() throws JSONException
    {
        final String json =
            "{" +
            "\"x-request-id\":\"G8foMVPBAbA5YaweCHeyfd8eAYbyfIN3\"," +
            "\"workflow\":null," +
            "\"mobileProfileSpecVersion\":\"1.0\"," +
            "\"mobileProfile\":{" +
                "\"legacyProfile\":\"{\\\"licenseId\\\":\\\"TEMP_LICENSE_STG\\\",\\\"licenseType\\\":3,\\\"licenseVersion\\\":\\\"1.0\\\",\\\"effectiveEndTimestamp\\\":1605620561918,\\\"graceTime\\\":0,\\\"licensedFeatures\\\":[],\\\"enigmaData\\\":{\\\"productId\\\":598,\\\"serialKey\\\":\\\"719594172484074650698776\\\",\\\"clearSerialKey\\\":\\\"90970938077827684226\\\",\\\"locale\\\":\\\"ALL\\\",\\\"associatedLocales\\\":\\\"ALL\\\",\\\"platform\\\":0,\\\"isk\\\":5984006,\\\"customerId\\\":0,\\\"deliveryMethod\\\":3,\\\"pc\\\":true,\\\"rb\\\":true}}\"," +
                "\"relationshipProfile\":\"[{\\\"profileGenerationTimestamp\\\":1605618762039,\\\"licenseId\\\":\\\"TEMP_LICENSE_STG\\\",\\\"licenseExpiryTimestamp\\\":1605620561918,\\\"appEntitlementStatus\\\":\\\"SUBSCRIPTION\\\",\\\"activationType\\\":\\\"NAMED_USER\\\",\\\"billingStatus\\\":\\\"NORMAL\\\",\\\"usedForLegacyProfile\\\":true,\\\"licenseExpiryWarningControl\\\":{\\\"warningStartTimestamp\\\":1605015761918,\\\"warningInterval\\\":0}}]\"," +
                "\"previousProfileId\":\"ecf5cf5a-67bd-4394-9b09-7b310410daa8\"," +
                "\"appLicenseMode\":\"PAID\"," +
                "\"appProfile\":\"{}\"," +
                "\"profileStatus\":\"PROFILE_AVAILABLE\"," +
                "\"additionalLegacyProfiles\":\"{}\"," +
                "\"id\":\"792e25fe-802b-44be-9421-e5ece1b66d00\"," +
                "\"serverId\":\"lcs-mobile-cops-stage\"," +
                "\"controlProfile\":{" +
                    "\"cacheRefreshControl\":{" +
                        "\"appRefreshInterval\":85320000" +
                    "}" +
                "}," +
                "\"userProfile\":\"{\\\"userId\\\":\\\"5FE918D05DCD09D00A49421B@AdobeID\\\",\\\"firstName\\\":\\\"Android\\\",\\\"lastName\\\":\\\"Developer\\\",\\\"email\\\":\\\"sample.user@account.example\\\",\\\"countryCode\\\":\\\"IN\\\",\\\"displayName\\\":\\\"Android%20Developer\\\",\\\"accountType\\\":\\\"type1\\\"}\"" +
            "}" +
            "}";

        return JsonParser.parse(json);
    }

    /**
     * Unlike getProfileResponse, this profile carries a non-null workflow object and an expired,
     * freemium status. That lets a caller exercise the start-purchase path.
     */
    @NonNull
    public JSONObject getLicenseProfile() throws JSONException
    {
        final String json =
            "{" +
            "\"x-request-id\":\"LR1aeRxkaxu5kThAA3Mg9jZVeaUFHF84\"," +
            "\"workflow\":{" +
                "\"instanceId\":\"18dba263-460f-4f00-9772-50e78593bea5\"," +
                "\"id\":\"start_purchase\"," +
                "\"onAbort\":\"CONTINUE\"," +
                "\"type\":\"APP_STORE_WORKFLOW\"," +
                "\"version\":\"1\"" +
            "}," +
            "\"mobileProfileSpecVersion\":\"1.0\"," +
            "\"mobileProfile\":{" +
                "\"legacyProfile\":\"{\\\"licenseId\\\":\\\"863DF3E9EF4C2C24331B\\\",\\\"licenseType\\\":3,\\\"licenseVersion\\\":\\\"1.0\\\",\\\"effectiveEndTimestamp\\\":1635490799000,\\\"graceTime\\\":432000000,\\\"licensedFeatures\\\":[],\\\"enigmaData\\\":{\\\"productId\\\":768,\\\"serialKey\\\":\\\"963700413730708871132005\\\",\\\"clearSerialKey\\\":\\\"17684879155481951611\\\",\\\"locale\\\":\\\"ALL\\\",\\\"associatedLocales\\\":\\\"ALL\\\",\\\"platform\\\":0,\\\"isk\\\":7684009,\\\"customerId\\\":0,\\\"deliveryMethod\\\":3,\\\"pc\\\":true,\\\"rb\\\":false}}\"," +
                "\"relationshipProfile\":\"[{\\\"profileGenerationTimestamp\\\":1606397892440,\\\"licenseId\\\":\\\"863DF3E9EF4C2C24331B\\\",\\\"licenseExpiryTimestamp\\\":1635922799000,\\\"appEntitlementStatus\\\":\\\"EXPIRED\\\",\\\"activationType\\\":\\\"NAMED_USER\\\",\\\"billingStatus\\\":\\\"NORMAL\\\",\\\"usedForLegacyProfile\\\":true,\\\"licenseExpiryWarningControl\\\":{\\\"warningStartTimestamp\\\":1635317999000,\\\"warningInterval\\\":0}}]\"," +
                "\"previousProfileId\":null," +
                "\"appLicenseMode\":\"FREEMIUM\"," +
                "\"appProfile\":\"{}\"," +
                "\"profileStatus\":\"PROFILE_EXPIRED\"," +
                "\"additionalLegacyProfiles\":\"{}\"," +
                "\"id\":\"2d181729-2246-4ff5-9c1c-ae24e677930b\"," +
                "\"serverId\":\"lcs-mobile-cops-stage\"," +
                "\"controlProfile\":{" +
                    "\"cacheRefreshControl\":{" +
                        "\"appRefreshInterval\":87120000" +
                    "}" +
                "}," +
                "\"userProfile\":\"{\\\"userId\\\":\\\"5FE918D05DCD09D00A49421B@AdobeID\\\",\\\"firstName\\\":\\\"Android\\\",\\\"lastName\\\":\\\"Developer\\\",\\\"email\\\":\\\"sample.user@account.example\\\",\\\"countryCode\\\":\\\"IN\\\",\\\"displayName\\\":\\\"Android%20Developer\\\",\\\"accountType\\\":\\\"type1\\\"}\"" +
            "}" +
            "}";

        // Throws JSONException to the caller instead of catching it, as getProfileResponse does.
        return new JSONObject(json);
    }

    public boolean isPurchased()
    {
        return purchased;
    }

    /**
     * The flag is assigned before parsing. If a constructor throws, purchased stays true while the
     * records keep whatever values they held before, and the getters then fall back to their
     * defaults. The Play record is parsed first, so a failure in the SyncItem leaves only
     * androidPurchase replaced.
     */
    public void setPurchased(boolean purchased)
    {
        this.purchased = purchased;

        if (purchased) {
            try {
                androidPurchase = new PurchaseHistoryRecord(androidPurchaseJson, purchaseSignature);
                samsungPurchase = new SyncItem(samsungItemJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Clearing both records makes the token, JSON and product getters return their
            // defaults again.
            androidPurchase = null;
            samsungPurchase = null;
        }
    }

    @NonNull
    public PurchaseAction getAction()
    {
        return action;
    }

    /**
     * A restore implies an earlier purchase, so RESTORE marks the state purchased. Every other
     * action leaves the purchase state as it was; setting NULL does not clear it.
     */
    public void setAction(@NonNull PurchaseAction action)
    {
        this.action = action;
        if (action == PurchaseManager.PurchaseAction.RESTORE) {
            setPurchased(true);
        }
    }
}
