/*
 * Shows one mobile package's details and runs its purchase through a payment view model. The flow
 * starts in readExtras, which fills the package, ids and mode flags. setupViewModels then wires
 * observers to the payment and profile view models. setupViews hides the content and asks for
 * discount and recurring payment data, and populatePackageDetails later fills the layout for the
 * package type and shows it again. Chosen cards and activity results all end in submitPayment, or
 * open a CVV screen, a bank app or a result dialog first. The public fields hold the state that
 * these steps and the listener and observer objects share.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Ref;

import app.mobile.android.lib.common.base.utils.extension.view.Extensions;
import app.mobile.android.lib.common.dialog.AlertButtonListener;
import app.mobile.android.lib.common.dialog.ConfirmDialogClickListener;
import app.mobile.android.lib.common.dialog.DismissDialogClickListener;
import app.mobile.android.lib.common.payment.result.UrlSchemeResult;
import app.mobile.android.lib.common.task.DelayUtil;
import app.mobile.android.lib.feature.base.BaseActivity;
import th.com.braravia.android.gomomobile.databinding.ActivityMainDetailPackageBinding;
import app.mobile.android.lib.feature.screen.home.profile.ProfileViewModel;
import app.mobile.android.lib.feature.screen.shop.packages.detail.BackToPackageClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.BuyNowClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.BuySuccessOkClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.ChangePackageClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.ChangePaymentChannelClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.ConditionClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.CrystalDiscountCallback;
import app.mobile.android.lib.feature.screen.shop.packages.detail.DiscountResultObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.InquiryResultObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.NotEnoughCoinAction;
import app.mobile.android.lib.feature.screen.shop.packages.detail.PaymentMethodResultObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.PaymentResultObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.RecurringResultObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.SavedCardObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.SuccessOkClickListener;
import app.mobile.android.lib.feature.screen.shop.packages.detail.WalletObserver;
import app.mobile.android.lib.feature.screen.shop.packages.detail.adapter.CoinDiscount;
import app.mobile.android.lib.feature.screen.shop.packages.detail.adapter.PackageDiscountAdapter;
import app.mobile.android.lib.feature.screen.shop.packages.viewmodel.PaymentViewModel;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData;
import th.com.braravia.android.common.module.payment.api.request.MetaDataBody;
import th.com.braravia.android.common.module.payment.api.request.PackageDiscountBody;
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayPaymentBody;
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData;
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo;
import th.com.braravia.android.common.module.sub.StringData;
import th.com.braravia.android.common.module.sub.ValueData;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.GradientTextView;
import th.com.braravia.android.gomomobile.module.home.profile.CvvActivity;
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel;

/**
 * Activity for package details and purchase. Most of its state is public so the separate listener,
 * observer and adapter-callback classes, which all receive this activity, can read and change it.
 */
public final class MainPackageDetailActivity extends BaseActivity {
    /**
     * Constant equal to zero and named for a "no max speed" case.
     */
    public static final int MAX_SPEED_NONE = 0;
    /**
     * Assigned in setupViewModels. It stays null until then.
     */
    public ProfileViewModel profileViewModel;
    /**
     * Assigned in setupViewModels and used by setupViews, submitPayment and onActivityResult, so
     * setupViewModels must run before any of them.
     */
    public PaymentViewModel paymentViewModel;
    /**
     * Read from KEY_CHANGE_PACKAGE. When true, the change-package controls replace the buy-now
     * controls.
     */
    public boolean changePackage;
    /**
     * Parcelable package read from KEY_PACKAGE_ID_DATA. Every use checks it for null, and a null
     * package leaves most detail views untouched.
     */
    public PackageIdData packageData;
    /**
     * When non-null, this price is shown in place of the package's own price in both price views.
     */
    public Integer customPrice;
    /**
     * Chooses the layout branch in populatePackageDetails. The handled values are 0, 1, 2, 3, 5,
     * 98 and 99, and any other value skips the type-specific part. A missing extra reads as 0.
     */
    public int packageType;
    public int discountValue;
    public boolean hidePayment;
    public ProfileWalletInfo walletInfo;
    /**
     * Set to true just before a bank app is launched with request code 9999. onActivityResult
     * clears it on the next RESULT_CANCELED and starts a delayed payment inquiry instead of
     * finishing.
     */
    public boolean pendingExternalPayment;
    /**
     * Holds a coin discount value of the adapter's type.
     */
    public CoinDiscount coinDiscountModel;
    /**
     * Created in populatePackageDetails, where it also gets its coin callback.
     */
    public PackageDiscountAdapter packageDiscountAdapter;
    /**
     * Sent with paymentMethod to request the package discount in setupViews. A missing extra
     * becomes "".
     */
    public String myPackageId = "";
    /**
     * Goes into every payment body as the mobile package and, for the RLP and bank paths, also as
     * the package id argument.
     */
    public String mobilePackageId = "";
    /**
     * Sent as the first argument of each payment body and of the discount request.
     */
    public String paymentMethod = "";
    /**
     * Reference passed to inquiryPayment after an external or URL-scheme payment returns.
     */
    public String paymentReference = "";
    /**
     * Starts empty, so updateCardButton leaves the buy button disabled until a list with a default
     * card is in place.
     */
    public List<CreditCardData> creditCards = new ArrayList<>();
    /**
     * Upper amount handed to the coin discount adapter.
     */
    public int maxAmount = 200;

    /**
     * Routes a chosen payment card or method by its method string. RLP and COIN submit at once,
     * debit and credit cards first collect a CVV, and a null or any other method is paid as a bank
     * payment. The int passed to submitPayment picks which text arguments turn into "".
     */
    public static final void onCardSelected(MainPackageDetailActivity activity, CreditCardData data) {
        String method = data.getMethod();
        if (method != null) {
            switch (method) {
                // Mask 37 sets bits 1, 4 and 32, so the CVV, the card reference and the bank code
                // go out as "". The mobile package id and campaign are kept.
                case "RLP": {
                    PackageIdData rlpPackage = activity.packageData;
                    // A package without a campaign id sends "" instead.
                    String campaign = rlpPackage == null ? null : rlpPackage.getCampaignId();
                    submitPayment(activity, null, "rlp", null, activity.mobilePackageId,
                            campaign != null ? campaign : "", null, 37);
                    return;
                }
                case "COIN": {
                    ProfileWalletInfo info = activity.walletInfo;
                    String coin = info == null ? null : info.getCoin();
                    // A null wallet or coin counts as 0.0. A non-numeric coin string makes
                    // parseDouble throw NumberFormatException.
                    double coinBalance = coin == null ? 0.0 : Double.parseDouble(coin);
                    String message = activity.getResources().getString(R.string.text_not_enough_coin);
                    PackageIdData coinPackage = activity.packageData;
                    // The coin payment goes ahead only when the balance covers the whole package
                    // price. With a balance of "120.5" and a price of 99 it submits. With a price
                    // of 150 it shows the dialog below instead.
                    if (coinBalance >= Extensions.orZero(coinPackage == null ? null : coinPackage.getPrice())) {
                        // Mask 61 sets every bit but 2, so only the method "coin" carries a value
                        // and all other text arguments become "".
                        submitPayment(activity, null, "coin", null, null, null, null, 61);
                        return;
                    }
                    // The OK button hands this action to ConfirmDialogClickListener, and the close
                    // image only dismisses the dialog.
                    NotEnoughCoinAction action = new NotEnoughCoinAction(activity);
                    MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                    dialog.setContentView(R.layout.dialog_not_enough_coin);
                    Button okButton = (AppButton) dialog.findViewById(R.id.dialogOkBtn);
                    ImageView closeImage = (AppCompatImageView) dialog.findViewById(R.id.dialogCloseImage);
                    ((AppCompatTextView) dialog.findViewById(R.id.tvNotEnoughShowing)).setText(message);
                    closeImage.setOnClickListener(new DismissDialogClickListener(dialog));
                    okButton.setOnClickListener(new ConfirmDialogClickListener(dialog, action));
                    dialog.show();
                    return;
                }
                // Debit and credit cards take the same path. The card data goes to CvvActivity,
                // and its result comes back to onActivityResult under request code 555.
                case "DEBIT_CARD":
                    activity.openCvvScreen(String.valueOf(data.getCardNumber()),
                            Extensions.toMethodKey(String.valueOf(data.getMethod())),
                            String.valueOf(data.getCardReferenceId()), String.valueOf(data.getCardType()));
                    return;
                case "CREDIT_CARD":
                    activity.openCvvScreen(String.valueOf(data.getCardNumber()),
                            Extensions.toMethodKey(String.valueOf(data.getMethod())),
                            String.valueOf(data.getCardReferenceId()), String.valueOf(data.getCardType()));
                    return;
                default:
                    break;
            }
        }
        // Reached for a null method and for any method not listed above.
        String packageId = activity.mobilePackageId;
        PackageIdData bankPackage = activity.packageData;
        String campaign = bankPackage == null ? null : bankPackage.getCampaignId();
        String campaignId = campaign == null ? "" : campaign;
        String cardType = data.getCardType();
        // A card without a type is converted from "" to a bank code.
        String bankCode = Extensions.toBankCode(cardType != null ? cardType : "");
        // Mask 5 blanks only the CVV and card reference, so the package id, campaign id and bank
        // code are all sent.
        submitPayment(activity, null, "bank", null, packageId, campaignId, bankCode, 5);
    }

    // Bits of mask mark the text arguments that fall back to "".
    public static void showBuySuccessDialog(MainPackageDetailActivity activity, String speed, String holderMessage,
            Integer imageResource, String title, String endDate, int mask) {
        // Bit 1 blanks speed, bit 2 blanks holderMessage, bit 8 blanks title and bit 16 blanks
        // endDate. Mask 9, for example, clears speed and title, and the title then falls back to
        // the success text.
        if ((mask & 1) != 0) {
            speed = "";
        }
        if ((mask & 2) != 0) {
            holderMessage = "";
        }
        if ((mask & 8) != 0) {
            title = "";
        }
        String endDateText = (mask & 0x10) != 0 ? "" : endDate;
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Auto-dismiss is turned off before the dialog's layout and padding are applied. The same
        // three calls appear in showSuccessDialog.
        dialog.noAutoDismiss();
        // The corner radius reuses the app's default padding dimension.
        dialog.cornerRadius(activity.getResources().getDimension(R.dimen.default_padding_margin), null);
        // Puts dialog_buy_package_success into the dialog. The view lookups below depend on the
        // ids in that layout.
        DialogCustomViewExtKt.customView(dialog, R.layout.dialog_buy_package_success, null, false, true, false, false);
        TextView speedView = (AppCompatTextView) dialog.findViewById(R.id.tvNetShowSpeed);
        TextView holderMessageView = (AppCompatTextView) dialog.findViewById(R.id.tvHolderMessage);
        TextView endDateView = (AppCompatTextView) dialog.findViewById(R.id.tvEndDate);
        AppCompatImageView successImage = (AppCompatImageView) dialog.findViewById(R.id.imageSuccessPackage);
        TextView titleView = (GradientTextView) dialog.findViewById(R.id.tvTitleBuySuccess);
        Button okButton = (AppButton) dialog.findViewById(R.id.btnOk);
        // The recurring on-top section of the shared success layout is always hidden here.
        Extensions.gone((LinearLayoutCompat) dialog.findViewById(R.id.containerOntopRecurring));
        // title must not be null, because length() is called on it. An empty title shows the
        // generic success string.
        titleView.setText(title.length() > 0 ? title : activity.getResources().getString(R.string.text_success));
        holderMessageView.setText(holderMessage);
        speedView.setText(speed);
        endDateView.setText(endDateText);
        // This dialog always shows the default success image.
        successImage.setImageResource(R.drawable.image_pay_pack_success);
        // The OK listener gets both the dialog and the activity. With auto-dismiss off, closing
        // the dialog is left to that listener.
        okButton.setOnClickListener(new BuySuccessOkClickListener(dialog, activity));
        dialog.show();
    }

    // Bits of mask mark the arguments that fall back to "".
    public static void submitPayment(MainPackageDetailActivity activity, String cvv, String method,
            String cardReference, String packageId, String campaignId, String bankCode, int mask) {
        // Bit 1 blanks cvv, bit 4 cardReference, bit 8 packageId, bit 16 campaignId and bit 32
        // bankCode. Bit 2 is never checked, so method always passes through. Mask 56, for example,
        // keeps the CVV and card reference and blanks the other three.
        String cvvValue;
        if ((mask & 1) != 0) {
            cvvValue = "";
        } else {
            cvvValue = cvv;
        }
        String cardReferenceValue = (mask & 4) != 0 ? "" : cardReference;
        String packageIdValue = (mask & 8) != 0 ? "" : packageId;
        String campaignIdValue = (mask & 0x10) != 0 ? "" : campaignId;
        String bankCodeValue = (mask & 0x20) != 0 ? "" : bankCode;
        PaymentViewModel viewModel = activity.paymentViewModel;
        String activityMethod = activity.paymentMethod;
        // The CVV, or "" when it is null, is what goes into the body at this position.
        String reference = cvvValue == null ? "" : cvvValue;
        String mobilePackage = activity.mobilePackageId;
        // Builds the metadata from fixed values, the masked arguments and the activity's
        // mobilePackageId. Arguments not blanked by the mask can still be null, as when the COIN
        // or bank paths pass null.
        MetaDataBody body = new MetaDataBody("345600", cardReferenceValue, reference, packageIdValue,
                campaignIdValue, mobilePackage, bankCodeValue, null, 128, null);
        // Sends the request with activity.paymentMethod, the per-call method and the metadata. The
        // result arrives through the paymentResult observer registered in setupViewModels.
        viewModel.superDuperPayPayment(new SuperDuperPayPaymentBody(activityMethod, method, body));
    }

    @Override
    public ViewBinding inflateBinding() {
        // The binding made here is what every getBinding() cast in this class expects.
        return ActivityMainDetailPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews(Bundle bundle) {
        ((ActivityMainDetailPackageBinding) getBinding()).appToolbar.setup(this);
        // The scroll content stays hidden until populatePackageDetails has filled it and makes it
        // visible again.
        Extensions.gone(((ActivityMainDetailPackageBinding) getBinding()).nestedScollView);
        // Needs paymentViewModel from setupViewModels and the ids and method from readExtras, so
        // those steps must already have run. The answer reaches DiscountResultObserver.
        paymentViewModel.paymentDiscountPackage(new PackageDiscountBody(paymentMethod, myPackageId));
        // Requests the "recurring" payment methods. onActivityResult sends the same request again
        // when request 98 returns RESULT_OK.
        PaymentViewModel.fetchPaymentMethods(paymentViewModel, "recurring", null, null, 6);
        LinearLayoutCompat container;
        // In change-package mode the buy-now container is hidden and the change-pack container is
        // shown. Otherwise the payment and buy-now containers are shown.
        if (changePackage) {
            Extensions.gone(((ActivityMainDetailPackageBinding) getBinding()).containerBuynow);
            container = ((ActivityMainDetailPackageBinding) getBinding()).containerChangePack;
        } else {
            Extensions.visible(((ActivityMainDetailPackageBinding) getBinding()).containerPayment);
            container = ((ActivityMainDetailPackageBinding) getBinding()).containerBuynow;
        }
        Extensions.visible(container);
    }

    @Override
    public void setupViewModels(Bundle bundle) {
        // Each observer is bound to this activity's lifecycle and receives the activity so it can
        // update the shared fields and views.
        PaymentViewModel paymentModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentModel.discountResult.observe(this, new DiscountResultObserver(this));
        paymentModel.paymentMethodResult.observe(this, new PaymentMethodResultObserver(this));
        paymentModel.paymentResult.observe(this, new PaymentResultObserver(this));
        paymentModel.inquiryResult.observe(this, new InquiryResultObserver(this));
        paymentModel.recurringResult.observe(this, new RecurringResultObserver(this));
        // The field is assigned only after all observers are attached.
        paymentViewModel = paymentModel;
        ProfileViewModel profileModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The wallet LiveData comes from the fetch call itself. WalletObserver then has what
        // walletInfo and the COIN path need.
        profileModel.fetchWallet(this).observe(this, new WalletObserver(this));
        profileModel.savedCardResult.observe(this, new SavedCardObserver(this));
        profileViewModel = profileModel;
    }

    @SuppressLint("SetTextI18n")
    public final void populatePackageDetails() {
        // Four fixed coin options of 50, 100, 500 and 1000, all starting unselected. The same list
        // goes to the adapter and to its callback, so both work on the same objects.
        ArrayList<CrystalDiscountModel> crystalList = CollectionsKt.arrayListOf(new CrystalDiscountModel(50, false),
                new CrystalDiscountModel(100, false), new CrystalDiscountModel(500, false),
                new CrystalDiscountModel(1000, false));
        packageDiscountAdapter = new PackageDiscountAdapter(this, crystalList, maxAmount);
        RecyclerView discountList = ((ActivityMainDetailPackageBinding) getBinding()).rvDiscount;
        discountList.setAdapter(packageDiscountAdapter);
        // One span with orientation 1 (vertical) and no reversal, which gives a single-column
        // list.
        discountList.setLayoutManager(new GridLayoutManager(this, 1, 1, false));
        packageDiscountAdapter.onCoinListener = new CrystalDiscountCallback(this, crystalList);
        // Sets the top price before the package details are read.
        updatePriceView();
        ActivityMainDetailPackageBinding detailBinding = (ActivityMainDetailPackageBinding) getBinding();
        PackageIdData data = packageData;
        if (data != null) {
            TextView headerView = detailBinding.tvPackageHeader;
            StringData displayName = data.getDisplayName();
            headerView.setText(displayName == null ? null : Extensions.toLocalizedText(displayName));
            TextView summaryPriceView = detailBinding.tvSummaryPrice;
            Integer price = customPrice;
            // customPrice wins over the package price, and a missing price shows 0.
            summaryPriceView.setText(String.valueOf(price == null ? Extensions.orZero(data.getPrice()) : price.intValue()));
            Integer duration = data.getDuration();
            int days;
            if (duration == null) {
                // A package without a duration is shown as 30 days.
                days = 30;
            } else {
                days = duration;
            }
            detailBinding.dayNumber.setText(String.valueOf(days));
            TextView dayUnitView = detailBinding.dayUnit;
            int dayUnitRes;
            String dayUnitText;
            // Only counts above 1 use the plural unit. A duration of 1 or 0 shows the singular
            // unit, and 7 shows the plural one.
            if (days > 1) {
                dayUnitRes = R.string.text_day_unit_many;
                dayUnitText = getString(R.string.text_day_unit_many);
            } else {
                dayUnitRes = R.string.text_day_unit;
                dayUnitText = getString(R.string.text_day_unit);
            }
            Locale locale = Locale.ROOT;
            // Lowercasing uses Locale.ROOT so the result does not depend on the device locale. The
            // voice row gets the same unit text.
            dayUnitView.setText(dayUnitText.toLowerCase(locale));
            TextView voiceUnitView = detailBinding.tvDayVoiceUnit;
            voiceUnitView.setText(getString(dayUnitRes).toLowerCase(locale));
            View adsDivider = detailBinding.adsDivider;
            StringData notificationName = data.getNotificationName();
            String notificationText;
            if (notificationName == null) {
                notificationText = null;
            } else {
                notificationText = Extensions.toLocalizedText(notificationName);
            }
            // The ads divider is shown only when the localized notification name has non-blank
            // text.
            if (notificationText == null || StringsKt.isBlank(notificationText)) {
                Extensions.gone(adsDivider);
            } else {
                Extensions.visible(adsDivider);
            }
            StringData notificationHtmlName = data.getNotificationName();
            String notificationHtml = String.valueOf(notificationHtmlName == null ? null
                    : Extensions.toLocalizedText(notificationHtmlName));
            // The notification name is rendered as HTML in the free-ads text.
            detailBinding.tvFreeAds.setText(Html.fromHtml(notificationHtml));
            LinearLayoutCompat voiceField = detailBinding.containerVoiceField;
            ValueData voice = data.getVoice();
            boolean hideVoice;
            // The voice row is hidden when the value is "0", "" or the voice object is null. A
            // voice with a null value still shows the row.
            if (!Objects.equals(voice == null ? null : voice.getValue(), "0")) {
                ValueData voiceCheck = data.getVoice();
                hideVoice = Objects.equals(voiceCheck == null ? null : voiceCheck.getValue(), "")
                        || data.getVoice() == null;
            } else {
                hideVoice = true;
            }
            if (hideVoice) {
                Extensions.gone(voiceField);
            } else {
                Extensions.visible(voiceField);
            }
            LinearLayoutCompat smsField = detailBinding.containerSMSField;
            ValueData sms = data.getSms();
            boolean hideSms;
            // The SMS row is hidden when the value is "0", "" or null, and also when the SMS
            // object itself is null.
            if (!Objects.equals(sms == null ? null : sms.getValue(), "0")) {
                ValueData smsCheck = data.getSms();
                if (!Objects.equals(smsCheck == null ? null : smsCheck.getValue(), "")) {
                    ValueData smsValueCheck = data.getSms();
                    hideSms = (smsValueCheck == null ? null : smsValueCheck.getValue()) == null;
                } else {
                    hideSms = true;
                }
            } else {
                hideSms = true;
            }
            if (hideSms) {
                Extensions.gone(smsField);
            } else {
                Extensions.visible(smsField);
            }
            TextView callTimingView = detailBinding.tvCallTiming;
            ValueData voiceData = data.getVoice();
            // Builds text such as "100 " followed by the minutes unit. A null voice object puts
            // the text "null" in its place.
            callTimingView.setText(new StringBuilder().append(voiceData == null ? null : voiceData.getValue()).append(' ')
                    .append(getResources().getString(R.string.text_mins_unit))
                    .toString());
            TextView messageAmountView = detailBinding.tvMessageAmount;
            ValueData smsData = data.getSms();
            messageAmountView.setText(new StringBuilder().append(smsData == null ? null : smsData.getValue()).append(' ')
                    .append(getResources().getString(R.string.text_sms_unit))
                    .toString());
            LinearLayoutCompat hasWifi = detailBinding.linearHasWifi;
            // Only an explicit FALSE hides the Wi-Fi row. A null hasWifi leaves it visible.
            if (Objects.equals(data.getHasWifi(), Boolean.FALSE)) {
                Extensions.gone(hasWifi);
            } else {
                Extensions.visible(hasWifi);
            }
        }
        // Enables the buy button only when a default card is already in creditCards.
        updateCardButton();
        int type = packageType;
        // Type 0 uses the common data layout. Types 1, 2, 3, 5 and 99 (unless subtype 6) use their
        // own layouts. 98 and 99 with subtype 6 fall back to the data layout, and any other type
        // changes nothing here.
        if (type != 0) {
            if (type == 1) {
                ActivityMainDetailPackageBinding typeBinding = (ActivityMainDetailPackageBinding) getBinding();
                // Type 1 shows a voice layout: no padding, voice gradients and the minutes unit in
                // a larger custom font at 25sp. The value is the voice amount, with the
                // day-and-second row in place of the day text.
                Extensions.updatePadding(typeBinding.summaryGroup, 0, 0, 0, 0);
                typeBinding.bannerBackground.setBackgroundResource(R.drawable.background_package_voice);
                typeBinding.tvValueData.setStartColor(getResources()
                        .getColor(R.color.color_gradient_package_voice_light));
                typeBinding.tvValueData.setEndColor(getResources()
                        .getColor(R.color.color_gradient_package_voice_dark));
                Typeface typeface = ResourcesCompat.getFont(this, R.font.font_application_extra_large);
                GradientTextView unitView = typeBinding.tvUnitData;
                unitView.setTypeface(typeface);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                unitView.setTextSize(1, 25.0F);
                unitView.setStartColor(unitView.getResources()
                        .getColor(R.color.color_gradient_package_voice_light));
                unitView.setEndColor(unitView.getResources()
                        .getColor(R.color.color_gradient_package_voice_dark));
                unitView.setText(unitView.getResources().getString(R.string.text_mins_unit));
                TextView valueView = typeBinding.tvValueData;
                PackageIdData voicePackage = packageData;
                ValueData voice;
                String value;
                if (voicePackage != null && (voice = voicePackage.getVoice()) != null) {
                    value = voice.getValue();
                } else {
                    value = null;
                }
                valueView.setText(value);
                TextView durationView = typeBinding.tvDaySecondDuration;
                PackageIdData durationPackage = packageData;
                // A missing duration is shown as the text "null" here, not as the 30-day default
                // used above.
                durationView.setText(String.valueOf(durationPackage == null ? null : durationPackage.getDuration()));
                Extensions.gone(typeBinding.tvSubHeaderPackage);
                Extensions.gone(typeBinding.freeDescribe);
                Extensions.gone(typeBinding.adsDivider);
                Extensions.gone(typeBinding.unitDivider);
                typeBinding.packageFocusDescribe.setText(getResources()
                        .getString(R.string.text_package_voice_all_network));
                Extensions.visible(typeBinding.daySecondContainer);
                Extensions.gone(typeBinding.dayTextContainer);
                typeBinding.packageFocusIcon.setImageResource(R.drawable.icon_package_flag_voice);
            } else if (type == 2) {
                ActivityMainDetailPackageBinding typeBinding = (ActivityMainDetailPackageBinding) getBinding();
                Extensions.updatePadding(typeBinding.summaryGroup, 0, 0, 0, 0);
                // Type 2 matches the voice layout but uses SMS gradients and the SMS amount, and
                // it does not change the unit font.
                typeBinding.bannerBackground.setBackgroundResource(R.drawable.background_package_sms);
                typeBinding.tvValueData.setStartColor(getResources()
                        .getColor(R.color.color_package_sms_gradient_light));
                typeBinding.tvValueData.setEndColor(getResources()
                        .getColor(R.color.color_package_sms_gradient_dark));
                typeBinding.tvUnitData.setStartColor(getResources()
                        .getColor(R.color.color_package_sms_gradient_light));
                typeBinding.tvUnitData.setEndColor(getResources()
                        .getColor(R.color.color_package_sms_gradient_dark));
                Extensions.visible(typeBinding.daySecondContainer);
                TextView valueView = typeBinding.tvValueData;
                PackageIdData smsPackage = packageData;
                ValueData sms;
                String value;
                if (smsPackage != null && (sms = smsPackage.getSms()) != null) {
                    value = sms.getValue();
                } else {
                    value = null;
                }
                valueView.setText(value);
                typeBinding.tvUnitData.setText(getResources().getString(R.string.text_sms_unit));
                TextView durationView = typeBinding.tvDaySecondDuration;
                PackageIdData durationPackage = packageData;
                durationView.setText(String.valueOf(durationPackage == null ? null : durationPackage.getDuration()));
                Extensions.gone(typeBinding.tvSubHeaderPackage);
                // Unlike the other branches, this description is a fixed literal and not a string
                // resource.
                typeBinding.packageFocusDescribe.setText("\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e20\u0e32\u0e22\u0e43\u0e19\u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28");
                Extensions.gone(typeBinding.freeDescribe);
                Extensions.gone(typeBinding.adsDivider);
                Extensions.gone(typeBinding.unitDivider);
                Extensions.gone(typeBinding.dayTextContainer);
                typeBinding.packageFocusIcon.setImageResource(R.drawable.icon_package_flag_sms);
            } else if (type == 3) {
                ActivityMainDetailPackageBinding typeBinding = (ActivityMainDetailPackageBinding) getBinding();
                // Type 3 shows the entertainment banner and builds its duration from durationObj's
                // value and unit, then hides the speed-and-day row and the free text.
                typeBinding.bannerBackground.setBackgroundResource(R.drawable.background_package_entertainment);
                Extensions.visible(typeBinding.entertainmentPackageBanner);
                PackageIdData durationPackage = packageData;
                ValueData durationObj;
                String value;
                if (durationPackage != null && (durationObj = durationPackage.getDurationObj()) != null) {
                    value = durationObj.getValue();
                } else {
                    value = null;
                }
                int months;
                // A null value counts as 0 months, which always reaches the last branch below.
                if (value == null) {
                    months = 0;
                } else {
                    months = Extensions.toIntSafe(value);
                }
                PackageIdData unitPackage = packageData;
                ValueData unitData;
                if (unitPackage == null) {
                    unitData = null;
                } else {
                    unitData = unitPackage.getDurationObj();
                }
                String unit;
                // A missing unit counts as "month".
                if (unitData == null || (unit = unitData.getUnit()) == null) {
                    unit = "month";
                }
                // Unit matching ignores case and accepts "month" or "months". Value 3 with unit
                // "Months" shows "3 " plus the months string, value 1 shows the monthly string,
                // and value 7 with unit "day" shows "7 day".
                if (months > 1 && (Objects.equals(unit.toLowerCase(Locale.ROOT), "months")
                        || Objects.equals(unit.toLowerCase(Locale.ROOT), "month"))) {
                    typeBinding.tvEntertainmentDuration.setText(months + " "
                            + getResources().getString(R.string.text_months));
                } else if (months == 1 && (Objects.equals(unit.toLowerCase(Locale.ROOT), "months")
                        || Objects.equals(unit.toLowerCase(Locale.ROOT), "month"))) {
                    typeBinding.tvEntertainmentDuration.setText(getResources().getString(R.string.text_monthly));
                } else {
                    typeBinding.tvEntertainmentDuration.setText(months + " " + unit);
                }
                Extensions.gone(typeBinding.speedAndDayContainer);
                typeBinding.tvSubHeaderPackage.setText(getResources()
                        .getString(R.string.text_package_disney_plus_hot_star));
                Extensions.gone(typeBinding.tvFreeText);
            } else {
                // Default focus text, used when the parsed speed is exactly 0.
                CharSequence focusText = "Max Speed";
                if (type == 5) {
                    ActivityMainDetailPackageBinding typeBinding = (ActivityMainDetailPackageBinding) getBinding();
                    // Type 5 uses the data background and loads the package's flag image in place
                    // of the focus icon. It fills value, unit and speed only when the data volume
                    // value is non-null and not "".
                    typeBinding.bannerBackground.setBackgroundResource(R.drawable.background_package_data);
                    Extensions.visible(typeBinding.flagImageCardView);
                    AppCompatImageView flagImage = typeBinding.flagImage;
                    Extensions.visible(flagImage);
                    PackageIdData flagPackage = packageData;
                    Extensions.loadImage(flagImage, flagPackage == null ? null : flagPackage.getFlagImage(), null, 2);
                    Extensions.gone(typeBinding.packageFocusIcon);
                    Extensions.visible(typeBinding.tvSubHeaderPackage);
                    PackageIdData dataPackage = packageData;
                    if (dataPackage != null && dataPackage.getDataVolume() != null) {
                        ValueData dataVolume = dataPackage.getDataVolume();
                        if (!Objects.equals(dataVolume == null ? null : dataVolume.getValue(), "")) {
                            TextView valueView = typeBinding.tvValueData;
                            ValueData volumeValue = dataPackage.getDataVolume();
                            valueView.setText(volumeValue == null ? null : volumeValue.getValue());
                            TextView unitView = typeBinding.tvUnitData;
                            ValueData volumeUnit = dataPackage.getDataVolume();
                            unitView.setText(volumeUnit == null ? null : volumeUnit.getUnit());
                            ValueData speed = dataPackage.getSpeed();
                            String speedText;
                            Integer speedValue;
                            // parseInt throws NumberFormatException if the speed value is not an
                            // integer.
                            if (speed != null && (speedText = speed.getValue()) != null) {
                                speedValue = Integer.parseInt(speedText);
                            } else {
                                speedValue = null;
                            }
                            TextView focusView;
                            // A null or non-zero speed formats the max-speed template with the
                            // speed value and unit. Only a speed of exactly 0 shows plain "Max
                            // Speed". A null speed object passes nulls into the template.
                            if (speedValue == null || speedValue.intValue() != 0) {
                                focusView = typeBinding.packageFocusDescribe;
                                Resources resources = getResources();
                                Object[] args = new Object[2];
                                ValueData speedForValue = dataPackage.getSpeed();
                                args[0] = speedForValue == null ? null : speedForValue.getValue();
                                ValueData speedForUnit = dataPackage.getSpeed();
                                args[1] = speedForUnit == null ? null : speedForUnit.getUnit();
                                focusText = Html.fromHtml(resources.getString(R.string.text_package_custom_max_speed,
                                        args));
                            } else {
                                focusView = typeBinding.packageFocusDescribe;
                            }
                            focusView.setText(focusText);
                        }
                    }
                } else if (type != 98) {
                    if (type == 99) {
                        PackageIdData subTypePackage = packageData;
                        Integer subType;
                        if (subTypePackage == null) {
                            subType = null;
                        } else {
                            subType = subTypePackage.getSubType();
                        }
                        // Type 99 with subtype 6 uses the shared data layout. Any other subtype
                        // gets this layout, where the data volume or an unlimited label replaces
                        // the focus icon and subheader.
                        if (subType == null || subType.intValue() != 6) {
                            ActivityMainDetailPackageBinding typeBinding = (ActivityMainDetailPackageBinding) getBinding();
                            Extensions.gone(typeBinding.packageFocusIcon);
                            Extensions.gone(typeBinding.tvSubHeaderPackage);
                            PackageIdData netPackage = packageData;
                            if (netPackage != null) {
                                LinearLayoutCompat adsOnDetail = typeBinding.adsOnDetail;
                                Integer netType = netPackage.getType();
                                Integer netSubType;
                                boolean showAds;
                                // The ads row is hidden only for a package of type 3, subtype 2
                                // with no event. Every other package shows it.
                                if (netType != null && netType.intValue() == 3 && (netSubType = netPackage.getSubType()) != null
                                        && netSubType.intValue() == 2 && netPackage.getEvent() == null) {
                                    showAds = false;
                                } else {
                                    showAds = true;
                                }
                                if (showAds) {
                                    Extensions.visible(adsOnDetail);
                                } else {
                                    Extensions.gone(adsOnDetail);
                                }
                                // Records whether a usable data volume was shown. If none was, the
                                // speed fills the value and unit and the focus text reads
                                // unlimited.
                                boolean volumeShown = false;
                                if (netPackage.getDataVolume() != null) {
                                    ValueData dataVolume = netPackage.getDataVolume();
                                    if (!Objects.equals(dataVolume == null ? null : dataVolume.getValue(), "")) {
                                        volumeShown = true;
                                        TextView valueView = typeBinding.tvValueData;
                                        ValueData volumeValue = netPackage.getDataVolume();
                                        valueView.setText(volumeValue == null ? null : volumeValue.getValue());
                                        TextView unitView = typeBinding.tvUnitData;
                                        ValueData volumeUnit = netPackage.getDataVolume();
                                        unitView.setText(volumeUnit == null ? null : volumeUnit.getUnit());
                                        ValueData speed = netPackage.getSpeed();
                                        String speedText;
                                        Integer speedValue;
                                        if (speed != null && (speedText = speed.getValue()) != null) {
                                            speedValue = Integer.parseInt(speedText);
                                        } else {
                                            speedValue = null;
                                        }
                                        // Uses the same speed rule as type 5: the template for a
                                        // null or non-zero speed, and "Max Speed" for 0.
                                        if (speedValue == null || speedValue.intValue() != 0) {
                                            TextView focusView = typeBinding.packageFocusDescribe;
                                            Resources resources = getResources();
                                            Object[] args = new Object[2];
                                            ValueData speedForValue = netPackage.getSpeed();
                                            args[0] = speedForValue == null ? null : speedForValue.getValue();
                                            ValueData speedForUnit = netPackage.getSpeed();
                                            args[1] = speedForUnit == null ? null : speedForUnit.getUnit();
                                            focusView.setText(Html.fromHtml(resources.getString(R.string.text_package_custom_max_speed,
                                                    args)));
                                        } else {
                                            typeBinding.packageFocusDescribe.setText("Max Speed");
                                        }
                                    }
                                }
                                if (!volumeShown) {
                                    TextView valueView = typeBinding.tvValueData;
                                    ValueData speed = netPackage.getSpeed();
                                    valueView.setText(speed == null ? null : speed.getValue());
                                    TextView unitView = typeBinding.tvUnitData;
                                    ValueData speedUnit = netPackage.getSpeed();
                                    unitView.setText(speedUnit == null ? null : speedUnit.getUnit());
                                    TextView focusView = typeBinding.packageFocusDescribe;
                                    focusView.setText(focusView.getResources().getString(R.string.text_unlimited));
                                }
                            }
                            // The great-value container is hidden for every non-6 subtype of type
                            // 99, with or without packageData.
                            Extensions.gone(typeBinding.containerGreatValue);
                        } else {
                            updateDataViews();
                        }
                    }
                } else {
                    updateDataViews();
                }
            }
        } else {
            updateDataViews();
        }
        // The content hidden in setupViews is shown again once every section has been filled.
        Extensions.visible(((ActivityMainDetailPackageBinding) getBinding()).nestedScollView);
        if (changePackage) {
            Button backButton = ((ActivityMainDetailPackageBinding) getBinding()).btnBackMainPackage;
            Extensions.visible(backButton);
            backButton.setOnClickListener(new BackToPackageClickListener(this));
            AppButton changeButton = ((ActivityMainDetailPackageBinding) getBinding()).btnChangePackage;
            // A new BooleanRef and an ObjectRef holding "" are created on every call and handed to the click
            // listener.
            Ref.BooleanRef flagRef = new Ref.BooleanRef();
            Ref.ObjectRef<String> valueRef = new Ref.ObjectRef<>();
            valueRef.element = "";
            changeButton.setOnClickListener(new ChangePackageClickListener(this, flagRef, valueRef, changeButton));
        }
        ActivityMainDetailPackageBinding conditionBinding = (ActivityMainDetailPackageBinding) getBinding();
        ViewGroup conditionContainer = conditionBinding.containerSeeMoreCondition;
        // The condition row gets a ripple. Its click goes to ConditionClickListener with the
        // binding.
        Extensions.addRippleEffect(conditionContainer, 0.0F, null, 3);
        PackageIdData termData = packageData;
        if (termData != null) {
            String termText;
            Integer packageTypeValue = termData.getType();
            Integer packageSubType;
            // The terms text is chosen by type and subtype in order: type 0 with subtype 6, then
            // type 3 with subtypes 4, 1 and 7, then type 5 or 6 (both get the roaming text), then
            // any other type 3. Every other type gets "".
            if (packageTypeValue != null && packageTypeValue.intValue() == 0
                    && (packageSubType = termData.getSubType()) != null && packageSubType.intValue() == 6) {
                termText = conditionContainer.getResources()
                        .getString(R.string.text_term_and_condition_for_package);
            } else {
                Integer smsType = termData.getType();
                Integer smsSubType;
                if (smsType != null && smsType.intValue() == 3 && (smsSubType = termData.getSubType()) != null
                        && smsSubType.intValue() == 4) {
                    termText = conditionContainer.getResources()
                            .getString(R.string.text_term_and_condition_sms);
                } else {
                    Integer voiceType = termData.getType();
                    Integer voiceSubType;
                    if (voiceType != null && voiceType.intValue() == 3 && (voiceSubType = termData.getSubType()) != null
                            && voiceSubType.intValue() == 1) {
                        termText = conditionContainer.getResources()
                                .getString(R.string.text_term_and_condition_voice);
                    } else {
                        Integer disneyType = termData.getType();
                        Integer disneySubType;
                        if (disneyType != null && disneyType.intValue() == 3 && (disneySubType = termData.getSubType()) != null
                                && disneySubType.intValue() == 7) {
                            termText = conditionContainer.getResources()
                                    .getString(R.string.text_term_and_condition_disney);
                        } else {
                            Integer roamingType = termData.getType();
                            if (roamingType == null || roamingType.intValue() != 5) {
                                Integer otherRoamingType = termData.getType();
                                if (otherRoamingType == null || otherRoamingType.intValue() != 6) {
                                    Integer onTopType = termData.getType();
                                    if (onTopType == null || onTopType.intValue() != 3) {
                                        termText = "";
                                    } else {
                                        // For other type 3 packages, a recurring flag of "Y" takes
                                        // priority. Without it, a unit type other than "2"
                                        // combined with no data volume gives the unlimited text,
                                        // and anything else gives the max-speed text. For example,
                                        // type 3, subtype 2 with a data volume and no recurring
                                        // flag shows the max-speed terms.
                                        PackageIdData recurringPackage = packageData;
                                        if (Objects.equals(recurringPackage == null ? null : recurringPackage.getRecurringFlagPackage(), "Y")) {
                                            termText = conditionContainer.getResources()
                                                    .getString(R.string.text_term_and_condition_for_ontop_recurring);
                                        } else {
                                            StringData unit = termData.getUnit();
                                            if (!Objects.equals(unit == null ? null : unit.getType(), "2")
                                                    && termData.getDataVolume() == null) {
                                                termText = conditionContainer.getResources()
                                                        .getString(R.string.text_term_and_condition_for_net_unlimited);
                                            } else {
                                                termText = conditionContainer.getResources()
                                                        .getString(R.string.text_term_and_condition_for_net_max_speed);
                                            }
                                        }
                                    }
                                } else {
                                    termText = conditionContainer.getResources()
                                            .getString(R.string.text_term_and_condition_roaming);
                                }
                            } else {
                                termText = conditionContainer.getResources()
                                        .getString(R.string.text_term_and_condition_roaming);
                            }
                        }
                    }
                }
            }
            // The chosen terms string is rendered as HTML.
            conditionBinding.tvMoreCondition.setText(Extensions.toHtml(termText));
        }
        conditionContainer.setOnClickListener(new ConditionClickListener(this, conditionBinding));
        PackageIdData imageData = packageData;
        if (imageData != null) {
            AppCompatImageView frequencyImage;
            int frequencyImageRes;
            boolean hasVolume = false;
            // hasVolume needs a data volume whose value is not "". With frequency "5G" that picks
            // the 5G max-speed art. Without a usable volume, 5G picks the 5G unlimited art, and
            // any other frequency picks the plain version.
            if (imageData.getDataVolume() != null) {
                ValueData dataVolume = imageData.getDataVolume();
                hasVolume = !Objects.equals(dataVolume.getValue(), "");
            }
            if (hasVolume) {
                if (Objects.equals(imageData.getFrequency(), "5G")) {
                    frequencyImage = conditionBinding.imageNetFlagFrequency;
                    frequencyImageRes = R.drawable.image_package_net_max_speed_5g;
                } else {
                    frequencyImage = conditionBinding.imageNetFlagFrequency;
                    frequencyImageRes = R.drawable.image_package_net_max_speed;
                }
            } else if (Objects.equals(imageData.getFrequency(), "5G")) {
                frequencyImage = conditionBinding.imageNetFlagFrequency;
                frequencyImageRes = R.drawable.image_package_net_unlimited_5g;
            } else {
                frequencyImage = conditionBinding.imageNetFlagFrequency;
                frequencyImageRes = R.drawable.image_package_net_unlimited;
            }
            frequencyImage.setImageResource(frequencyImageRes);
            // For type 99 without subtype 6, the image set above is replaced with a smaller icon.
            // The 5G icon is checked before the data volume here, the reverse of the order above.
            if (packageType == 99) {
                PackageIdData subTypePackage = packageData;
                Integer subType;
                if (subTypePackage == null) {
                    subType = null;
                } else {
                    subType = subTypePackage.getSubType();
                }
                if (subType == null || subType.intValue() != 6) {
                    AppCompatImageView iconImage;
                    int iconRes;
                    if (Objects.equals(imageData.getFrequency(), "5G")) {
                        iconImage = conditionBinding.imageNetFlagFrequency;
                        iconRes = R.drawable.icon_max_speed_5g;
                    } else if (imageData.getDataVolume() != null) {
                        ValueData dataVolume = imageData.getDataVolume();
                        if (!Objects.equals(dataVolume.getValue(), "")) {
                            iconImage = conditionBinding.imageNetFlagFrequency;
                            iconRes = R.drawable.icon_detail_max_speed_4g;
                        } else {
                            iconImage = conditionBinding.imageNetFlagFrequency;
                            iconRes = R.drawable.icon_detail_unlimited_4g;
                        }
                    } else {
                        iconImage = conditionBinding.imageNetFlagFrequency;
                        iconRes = R.drawable.icon_detail_unlimited_4g;
                    }
                    iconImage.setImageResource(iconRes);
                }
            }
            StringData unit = imageData.getUnit();
            if ((unit == null ? null : unit.getType()) != null) {
                StringData unitCheck = imageData.getUnit();
                String unitType;
                if (unitCheck == null) {
                    unitType = null;
                } else {
                    unitType = unitCheck.getType();
                }
                if (!Objects.equals(unitType, "1")) {
                    Objects.equals(unitType, "2");
                }
            }
        }
        PackageIdData recurringPackage = packageData;
        // A recurring package shows the payment container even in change-package mode, where
        // setupViews did not show it.
        if (Objects.equals(recurringPackage == null ? null : recurringPackage.getRecurringFlagPackage(), "Y")) {
            Extensions.visible(((ActivityMainDetailPackageBinding) getBinding()).containerPayment);
        }
        LinearLayoutCompat recurringContainer = conditionBinding.linearShowOnTopRecurring;
        PackageIdData recurringFlagPackage = packageData;
        // The recurring section is visible only when the flag is exactly "Y".
        if (Objects.equals(recurringFlagPackage == null ? null : recurringFlagPackage.getRecurringFlagPackage(), "Y")) {
            Extensions.visible(recurringContainer);
        } else {
            Extensions.gone(recurringContainer);
        }
        TextView billingCycleView = conditionBinding.tvAutoBillingCycleCount;
        Object[] args = new Object[1];
        PackageIdData billingPackage = packageData;
        // The billing cycle count is turned into text and inserted into the recurring title
        // template.
        args[0] = String.valueOf(billingPackage == null ? null : billingPackage.getBillingCycleCount());
        billingCycleView.setText(getString(R.string.text_package_title_ontop_recurring, args));
        TextView changeChannelView = conditionBinding.tvChangePaymentChannel;
        Extensions.addRippleEffect(changeChannelView, 0.0F, null, 3);
        // The change-payment-channel link gets a ripple, and its click is handled by
        // ChangePaymentChannelClickListener.
        changeChannelView.setOnClickListener(new ChangePaymentChannelClickListener(this));
    }

    /**
     * Shows the same success layout as showBuySuccessDialog. It does not touch the end date or the
     * recurring section, uses SuccessOkClickListener for OK, and lets the caller choose the image.
     * A null imageResource falls back to the default success image.
     */
    public final void showSuccessDialog(String speed, String holderMessage, Integer imageResource, String title) {
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.noAutoDismiss();
        dialog.cornerRadius(getResources().getDimension(R.dimen.default_padding_margin), null);
        DialogCustomViewExtKt.customView(dialog, R.layout.dialog_buy_package_success, null, false, true, false, false);
        TextView speedView = (AppCompatTextView) dialog.findViewById(R.id.tvNetShowSpeed);
        TextView holderMessageView = (AppCompatTextView) dialog.findViewById(R.id.tvHolderMessage);
        AppCompatImageView successImage = (AppCompatImageView) dialog.findViewById(R.id.imageSuccessPackage);
        TextView titleView = (GradientTextView) dialog.findViewById(R.id.tvTitleBuySuccess);
        Button okButton = (AppButton) dialog.findViewById(R.id.btnOk);
        // title must be non-null. An empty title falls back to the success string.
        titleView.setText(title.length() > 0 ? title : getResources().getString(R.string.text_success));
        holderMessageView.setText(holderMessage);
        speedView.setText(speed);
        successImage.setImageResource(imageResource != null ? imageResource.intValue()
                : R.drawable.image_pay_pack_success);
        okButton.setOnClickListener(new SuccessOkClickListener(dialog, this));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String extra = null;
        // -1 is Activity.RESULT_OK. A successful return from request 98 reloads the recurring
        // payment methods.
        if (requestCode == 98 && resultCode == -1) {
            PaymentViewModel.fetchPaymentMethods(paymentViewModel, "recurring", null, null, 6);
        }
        // 0 is Activity.RESULT_CANCELED. Routing by request code below still runs after this
        // block.
        if (resultCode == 0) {
            if (pendingExternalPayment) {
                // The flag is cleared first, so only one inquiry is started for each launched bank
                // app.
                pendingExternalPayment = false;
                Extensions.showLoading(this);
                // Shows loading, then asks for the payment status with paymentReference after a
                // 1500 ms delay.
                DelayUtil.postDelayed(() -> {
                    paymentViewModel.inquiryPayment(paymentReference);
                    return Unit.INSTANCE;
                }, 1500L);
            } else {
                // With no pending bank-app payment, any cancelled result closes this screen.
                finish();
            }
        }
        String bankCode;
        String cvv;
        String method;
        String cardReference;
        int mask;
        if (requestCode != 555) {
            if (requestCode == 1000) {
                if (resultCode == 1100) {
                    Bundle extras;
                    UrlSchemeResult result;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        // Reads the result stored under key_urlscheme_result. A missing intent,
                        // bundle or result returns without further action.
                        result = (UrlSchemeResult) extras.getParcelable("key_urlscheme_result");
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        return;
                    }
                    // A successful or pending result goes straight to inquiryPayment. Only a
                    // result that is neither triggers the bank-scheme handling.
                    if (!result.isSuccess()) {
                        if (!result.isPending()) {
                            Intent viewIntent;
                            String message;
                            AlertButtonListener listener;
                            // Each bank scheme that this code checks follows the same pattern. If
                            // the matching app is installed, the pending flag is set and the URL
                            // is opened with ACTION_VIEW under request 9999. Otherwise an alert
                            // asks the user to download the app, and its button closes this
                            // screen.
                            if (result.isFirstBankScheme()) {
                                if (Extensions.isFirstBankInstalled(this)) {
                                    // The flag has to be set before the launch, so the
                                    // RESULT_CANCELED branch can pick up the payment when that app
                                    // returns.
                                    pendingExternalPayment = true;
                                    viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(result.url));
                                    startActivityForResult(viewIntent, 9999);
                                    return;
                                }
                                message = getResources().getString(R.string.alert_download_app_bank_payment);
                                listener = new AlertButtonListener() {
                                    @Override
                                    public void onButtonClick(View view, Bundle bundle) {
                                        MainPackageDetailActivity.this.finish();
                                    }
                                };
                            } else if (result.isSecondBankScheme()) {
                                if (Extensions.isSecondBankInstalled(this)) {
                                    pendingExternalPayment = true;
                                    viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(result.url));
                                    startActivityForResult(viewIntent, 9999);
                                    return;
                                }
                                message = getResources().getString(R.string.alert_download_app_bank_payment);
                                listener = new AlertButtonListener() {
                                    @Override
                                    public void onButtonClick(View view, Bundle bundle) {
                                        MainPackageDetailActivity.this.finish();
                                    }
                                };
                            } else if (result.isThirdBankScheme()) {
                                if (Extensions.isThirdBankInstalled(this)) {
                                    pendingExternalPayment = true;
                                    viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(result.url));
                                    startActivityForResult(viewIntent, 9999);
                                    return;
                                }
                                message = getResources().getString(R.string.alert_download_app_bank_payment);
                                listener = new AlertButtonListener() {
                                    @Override
                                    public void onButtonClick(View view, Bundle bundle) {
                                        MainPackageDetailActivity.this.finish();
                                    }
                                };
                            } else if (result.isKtbNextScheme()) {
                                if (Extensions.isKtbNextInstalled(this)) {
                                    pendingExternalPayment = true;
                                    // Before launching, this scheme's URL has one fixed substring
                                    // replaced with another.
                                    String ktbUrl = StringsKt.replace(result.url, "ktbnextuat", "ktbnext", false);
                                    startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse(ktbUrl)),
                                            9999);
                                    return;
                                }
                                message = getResources().getString(R.string.alert_download_app_bank_payment);
                                listener = new AlertButtonListener() {
                                    @Override
                                    public void onButtonClick(View view, Bundle bundle) {
                                        MainPackageDetailActivity.this.finish();
                                    }
                                };
                            } else {
                                // A result that matches none of the checked schemes is passed back
                                // to the caller with result code 1100 under the same key, and this
                                // screen closes.
                                if (!result.isFifthBankScheme()) {
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("key_urlscheme_result", result);
                                    setResult(1100, resultIntent);
                                    finish();
                                    return;
                                }
                                if (Extensions.isFifthBankInstalled(this)) {
                                    pendingExternalPayment = true;
                                    viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(result.url));
                                    startActivityForResult(viewIntent, 9999);
                                    return;
                                }
                                message = getResources().getString(R.string.alert_download_app_bank_payment);
                                listener = new AlertButtonListener() {
                                    @Override
                                    public void onButtonClick(View view, Bundle bundle) {
                                        MainPackageDetailActivity.this.finish();
                                    }
                                };
                            }
                            // Shows the download alert for the scheme whose app is not installed.
                            Extensions.showAlertDialog(this, message, listener);
                            return;
                        }
                    }
                    paymentViewModel.inquiryPayment(paymentReference);
                }
                return;
            }
            // Any request code other than 98, 555, 1000 and 8888 is handed to the superclass here.
            if (requestCode != 8888) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            if (resultCode != -1) {
                return;
            }
            String methodExtra;
            if (intent == null) {
                methodExtra = null;
            } else {
                methodExtra = intent.getStringExtra("method");
            }
            // A missing method or bank code becomes "".
            method = methodExtra == null ? "" : methodExtra;
            if (intent != null) {
                extra = intent.getStringExtra("bankCode");
            }
            bankCode = extra == null ? "" : extra;
            cvv = null;
            cardReference = null;
            // Mask 29 sets bits 1, 4, 8 and 16. The CVV, card reference, package id and campaign
            // id are sent as "", and only the method and bank code carry values.
            mask = 29;
        } else {
            // Request 555 is the CvvActivity result started by openCvvScreen. Only RESULT_OK
            // continues.
            if (resultCode != -1) {
                return;
            }
            String cvvExtra;
            if (intent == null) {
                cvvExtra = null;
            } else {
                cvvExtra = intent.getStringExtra("cvv");
            }
            String methodExtra;
            if (intent == null) {
                methodExtra = null;
            } else {
                methodExtra = intent.getStringExtra("method");
            }
            if (intent != null) {
                extra = intent.getStringExtra("cardRef");
            }
            method = methodExtra == null ? "" : methodExtra;
            cvv = cvvExtra == null ? "" : cvvExtra;
            cardReference = extra == null ? "" : extra;
            bankCode = null;
            // Mask 56 sets bits 8, 16 and 32, so the CVV, card reference and method are kept while
            // the package id, campaign id and bank code become "".
            mask = 56;
        }
        // Both card and bank results end here. The mask chooses which of the argument slots carry
        // values.
        submitPayment(this, cvv, method, cardReference, null, null, bankCode, mask);
    }

    // Bits of mask mark the arguments that fall back to their defaults.
    public static void showSuccessDialogWithDefaults(MainPackageDetailActivity activity, String speed,
            String holderMessage, Integer imageResource, String title, int mask) {
        // Bit 1 blanks speed, bit 2 holderMessage, bit 4 sets the image to null (giving the
        // default success image) and bit 8 blanks title. Mask 5, for example, sends an empty speed
        // and the default image.
        int imageMask = mask & 4;
        activity.showSuccessDialog((mask & 1) != 0 ? "" : speed, (mask & 2) != 0 ? "" : holderMessage,
                imageMask != 0 ? null : imageResource, (mask & 8) != 0 ? "" : title);
    }

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        packageType = bundle.getInt("KEY_PACKAGE_TYPE");
        String myPackage = bundle.getString("KEY_MY_PACKAGE_ID");
        myPackageId = myPackage == null ? "" : myPackage;
        String mobilePackage = bundle.getString("KEY_MOBILE_PACKAGE_ID");
        mobilePackageId = mobilePackage != null ? mobilePackage : "";
        // A missing method is passed through String.valueOf.
        paymentMethod = String.valueOf(bundle.getString("KEY_METHOD"));
        changePackage = bundle.getBoolean("KEY_CHANGE_PACKAGE");
        bundle.getBoolean("KEY_FOR_HIDE_PAYMENT");
        // Can be null. Every later use checks it.
        packageData = (PackageIdData) bundle.getParcelable("KEY_PACKAGE_ID_DATA");
    }

    /**
     * Shows customPrice when it is set. Otherwise it shows the package price, or 0 when there is
     * no package or price.
     */
    public final void updatePriceView() {
        ActivityMainDetailPackageBinding binding = (ActivityMainDetailPackageBinding) getBinding();
        PackageIdData data = packageData;
        Integer noPrice = null;
        if (Extensions.orZero(data == null ? null : data.getPrice()) - discountValue >= 0) {
            PackageIdData discountedPackage = packageData;
            Extensions.orZero(discountedPackage == null ? null : discountedPackage.getPrice());
        }
        TextView priceView = binding.tvPricePackage;
        Integer price = customPrice;
        int shownPrice;
        if (price == null) {
            PackageIdData pricePackage = packageData;
            shownPrice = Extensions.orZero(pricePackage != null ? pricePackage.getPrice() : noPrice);
        } else {
            shownPrice = price;
        }
        priceView.setText(String.valueOf(shownPrice));
    }

    /**
     * Puts the card details into a bundle under fixed keys and opens CvvActivity with request code
     * 555. onActivityResult reads cvv, method and cardRef back from that request.
     */
    public final void openCvvScreen(String cardNumber, String method, String cardReference, String cardType) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CARD_NUMBER", cardNumber);
        bundle.putString("KEY_METHOD_PAYMENT", method);
        bundle.putString("KEY_CARD_REFERENCE", cardReference);
        bundle.putString("KEY_CARD_TYPE", cardType);
        Extensions.openActivityForResult(this, CvvActivity.class, 555, bundle, 0, 8, null);
    }

    /**
     * The buy button is enabled and gets its click listener only if some card has isDefault
     * exactly TRUE. A null isDefault does not count, and the loop stops at the first match.
     */
    public final void updateCardButton() {
        AppButton buyButton = ((ActivityMainDetailPackageBinding) getBinding()).btnBuyNow;
        List<CreditCardData> cards = creditCards;
        boolean hasDefaultCard = false;
        if (!cards.isEmpty()) {
            Iterator<CreditCardData> iterator = cards.iterator();
            while (iterator.hasNext()) {
                if (Objects.equals(iterator.next().isDefault(), Boolean.TRUE)) {
                    hasDefaultCard = true;
                    break;
                }
            }
        }
        if (hasDefaultCard) {
            buyButton.enable();
            buyButton.setOnClickListener(new BuyNowClickListener(buyButton, this));
        } else {
            // Disabling also switches the background to the gray rounded border.
            buyButton.disable();
            buyButton.setBackgroundResource(R.drawable.shape_border_round_gray);
        }
    }

    /**
     * Shared data layout for types 0 and 98 and for type 99 with subtype 6. It sets the banner and
     * ads row by package type, then shows either the data volume with its max-speed text or the
     * speed with an unlimited label. The subheader ends up hidden on every path.
     */
    public final void updateDataViews() {
        ActivityMainDetailPackageBinding binding = (ActivityMainDetailPackageBinding) getBinding();
        Extensions.gone(binding.packageFocusIcon);
        PackageIdData data = packageData;
        if (data != null) {
            Integer type = data.getType();
            int backgroundRes = R.drawable.background_top_gradient_package_internet;
            // Type 0 shows the ads row with the internet gradient.
            if (type != null && type.intValue() == 0) {
                Extensions.visible(binding.adsOnDetail);
                binding.bannerBackground.setBackgroundResource(R.drawable.background_top_gradient_package_internet);
                Integer subType = data.getSubType();
                if (subType != null && subType.intValue() == 6) {
                    // Subtype 6 always shows 365 days. Because this runs after the duration text
                    // set in populatePackageDetails, it replaces that value.
                    binding.dayNumber.setText("365");
                }
            }
            Integer onTopType = data.getType();
            // Type 3 also shows the ads row. A recurring flag of "Y" keeps the internet gradient,
            // and any other value uses the on-top gradient.
            if (onTopType != null && onTopType.intValue() == 3) {
                Extensions.visible(binding.adsOnDetail);
                ViewGroup banner;
                if (Objects.equals(data.getRecurringFlagPackage(), "Y")) {
                    banner = binding.bannerBackground;
                } else {
                    banner = binding.bannerBackground;
                    backgroundRes = R.drawable.background_gradient_on_top_internet;
                }
                banner.setBackgroundResource(backgroundRes);
            }
            ValueData dataVolume = data.getDataVolume();
            String noText = null;
            if (dataVolume != null) {
                ValueData volumeCheck = data.getDataVolume();
                // The volume path needs a data volume whose value is not "". After it sets value,
                // unit and focus text, it returns early.
                if (!Objects.equals(volumeCheck == null ? null : volumeCheck.getValue(), "")) {
                    TextView valueView = binding.tvValueData;
                    ValueData volumeValue = data.getDataVolume();
                    valueView.setText(volumeValue == null ? null : volumeValue.getValue());
                    TextView unitView = binding.tvUnitData;
                    ValueData volumeUnit = data.getDataVolume();
                    unitView.setText(volumeUnit == null ? null : volumeUnit.getUnit());
                    ValueData speed = data.getSpeed();
                    Integer speedValue;
                    String speedText;
                    // parseInt throws on a non-integer speed string. A null or non-zero speed gets
                    // the formatted template, and exactly 0 gets plain "Max Speed".
                    if (speed != null && (speedText = speed.getValue()) != null) {
                        speedValue = Integer.parseInt(speedText);
                    } else {
                        speedValue = null;
                    }
                    if (speedValue == null || speedValue.intValue() != 0) {
                        TextView focusView = binding.packageFocusDescribe;
                        Resources resources = getResources();
                        Object[] args = new Object[2];
                        ValueData speedForValue = data.getSpeed();
                        args[0] = speedForValue == null ? null : speedForValue.getValue();
                        ValueData speedForUnit = data.getSpeed();
                        args[1] = speedForUnit != null ? speedForUnit.getUnit() : noText;
                        focusView.setText(Html.fromHtml(resources.getString(R.string.text_package_custom_max_speed,
                                args)));
                        Extensions.gone(binding.tvSubHeaderPackage);
                        return;
                    }
                    binding.packageFocusDescribe.setText("Max Speed");
                    Extensions.gone(binding.tvSubHeaderPackage);
                    return;
                }
            }
            // Without a usable data volume, the speed fills the value and unit, and the focus text
            // turns the unlimited color with the unlimited string.
            TextView valueView = binding.tvValueData;
            ValueData speed = data.getSpeed();
            valueView.setText(speed == null ? null : speed.getValue());
            TextView unitView = binding.tvUnitData;
            ValueData speedUnit = data.getSpeed();
            unitView.setText(speedUnit != null ? speedUnit.getUnit() : noText);
            TextView focusView = binding.packageFocusDescribe;
            focusView.setTextColor(ContextCompat.getColor(this, R.color.color_gradient_package_unlimited_blue));
            focusView.setText(focusView.getResources().getString(R.string.text_unlimited));
        }
        Extensions.gone(binding.tvSubHeaderPackage);
    }
}
