/*
 * Shows one package's details, lets the user pick a crystal discount, and buys the package with
 * coin or crystal balance, a saved card, or an external payment app. The base activity's hooks
 * drive it in order. handleBundle reads the package, the flags and the history id. setupObservers
 * connects the payment, profile and shop view models to observer classes. setupView loads payment
 * methods and then either binds the package at once or hides the page until the history detail
 * arrives. processCreditPayment sends a purchase down one of several paths, and results come back
 * through the observers and onActivityResult; the public fields hold the balances, saved cards,
 * discount and pending order id these steps share.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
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
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import mobile.app.core.modules.common.base.extension.view.util.Extensions;
import mobile.app.core.modules.common.dialog.CloseDialogClickListener;
import mobile.app.core.modules.common.dialog.DialogClickListener;
import mobile.app.core.modules.common.dialog.MessageDialog;
import mobile.app.core.modules.common.dialog.OkButtonClickListener;
import mobile.app.core.modules.common.helper.DateUtils;
import mobile.app.core.modules.common.helper.LanguageManager;
import mobile.app.core.modules.common.helper.scheme.UrlSchemeResult;
import mobile.app.core.modules.main.base.BaseBindingActivity;
import th.com.braravia.android.gomomobile.databinding.ActivityPackageDetailBinding;
import mobile.app.core.modules.main.module.home.profile.ProfileViewModel;
import mobile.app.core.modules.main.module.shop.ShopViewModel;
import mobile.app.core.modules.main.module.shop.packages.ui.BuyNowClickListener;
import mobile.app.core.modules.main.module.shop.packages.ui.BuyPackageObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.BuySuccessOkClickListener;
import mobile.app.core.modules.main.module.shop.packages.ui.ChangePaymentChannelClickListener;
import mobile.app.core.modules.main.module.shop.packages.ui.CrystalDiscountSelectListener;
import mobile.app.core.modules.main.module.shop.packages.ui.HistoryDetailObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.NotEnoughBalanceCallback;
import mobile.app.core.modules.main.module.shop.packages.ui.PackageResultObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.PaymentMethodsObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.PaymentResultObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.PaymentStatusObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.ProfileObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.ProfileStateObserver;
import mobile.app.core.modules.main.module.shop.packages.ui.SeeMoreConditionClickListener;
import mobile.app.core.modules.main.module.shop.packages.ui.adapter.PackageDiscountAdapter;
import mobile.app.core.modules.main.module.shop.packages.ui.adapter.PaymentChannelAdapter;
import mobile.app.core.modules.main.module.shop.packages.viewmodel.PaymentViewModel;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData;
import th.com.braravia.android.common.module.payment.api.request.BuyPackageBody;
import th.com.braravia.android.common.module.payment.api.request.MetaDataBody;
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayPaymentBody;
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData;
import th.com.braravia.android.common.module.sub.StringData;
import th.com.braravia.android.common.module.sub.ValueData;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.GradientTextView;
import th.com.braravia.android.gomomobile.module.home.profile.CvvActivity;
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel;

public final class PackageDetailActivity extends BaseBindingActivity {
    public static final int NONE = 0;
    /**
     * Assigned in setupObservers; every payment request in this class goes through it, so the
     * static helpers and setupView need that hook to have run first.
     */
    public PaymentViewModel paymentViewModel;
    public ProfileViewModel profileViewModel;
    public ShopViewModel shopViewModel;
    public PackageDiscountAdapter packageDiscountAdapter;
    public PaymentChannelAdapter paymentChannelAdapter;
    /**
     * Read from the bundle in handleBundle and possibly null, which is why nearly every read below
     * is guarded and falls back to empty text, null text or a default number.
     */
    public PackageIdData packageData;
    /**
     * Crystals subtracted from the price in updateDiscountedPrice; it stays 0 until something
     * changes it, so the first bind shows the full price.
     */
    public int crystalDiscount;
    /**
     * Compared against the package price in the COIN branch of processCreditPayment; coinBalance
     * is used unless the unit type is exactly "2", in which case crystalBalance is used.
     */
    public double coinBalance;
    public double crystalBalance;
    /**
     * Chooses the setupView path: false binds the package straight away, true hides the page and
     * loads history detail first.
     */
    public boolean isFromHistory;
    public boolean isLoading;
    /**
     * Handed back to the calling screen under the extra "isBuySomePack" when the user presses
     * back.
     */
    public boolean isBuySomePack;
    /**
     * The initial 6 is replaced in handleBundle by getInt, which returns 0 when the key is
     * missing, and 0 matches no case in the theme switch of bindPackageDetail, so no theme is
     * applied.
     */
    public int packageType = 6;
    /**
     * Shown in crystalForDiscount and passed to the discount adapter as the amount on offer.
     */
    public int crystalAmount = 200;
    public String historyId = "";
    /**
     * Scanned by showPurchaseResult for a default INTERNET_BANKING entry; an empty list means that
     * entry is never found.
     */
    public List<CreditCardData> creditCards = new ArrayList<>();
    /**
     * Order id passed to checkPaymentStatus when the payment app returns under request code 1000
     * with a success or pending result.
     */
    public String pendingOrderId = "";

    /**
     * Routes a purchase by the chosen entry's method: RLP and any unmatched or null method create
     * a payment through submitPayment, COIN buys directly from the in-app balance, and either card
     * type first asks for the CVV on another screen. Each path reads packageData and turns a
     * missing campaign or package id into empty text.
     */
    public static final void processCreditPayment(PackageDetailActivity activity, CreditCardData data) {
        String method = data.getMethod();
        if (method != null) {
            switch (method) {
                case "RLP": {
                    PackageIdData data1 = activity.packageData;
                    String campaignId = data1 == null ? null : data1.getCampaignId();
                    if (campaignId == null) {
                        campaignId = "";
                    }
                    PackageIdData data2 = activity.packageData;
                    String packageId = data2 == null ? null : data2.getPackageId();
                    if (packageId == null) {
                        packageId = "";
                    }
                    // Mask 101 is 64+32+4+1, so cardType, cardToken, cardReference and cvv become
                    // empty, while packageId and campaignId pass through; method is sent as "rlp".
                    submitPayment(activity, null, "rlp", null, packageId, campaignId, null, null, 101);
                    return;
                }
                case "COIN": {
                    PackageIdData data1 = activity.packageData;
                    StringData unit;
                    String type;
                    if (data1 != null && (unit = data1.getUnit()) != null) {
                        type = unit.getType();
                    } else {
                        type = null;
                    }
                    double balance;
                    String message;
                    // Only a unit type of exactly "2" selects the crystal balance and message;
                    // "1", null and any other value all use the coin balance.
                    if (Objects.equals(type, "1") || !Objects.equals(type, "2")) {
                        balance = activity.coinBalance;
                        message = activity.getResources().getString(R.string.text_not_enough_coin);
                    } else {
                        balance = activity.crystalBalance;
                        message = activity.getResources().getString(R.string.text_not_enough_crystal);
                    }
                    PackageIdData data2 = activity.packageData;
                    // The balance must cover the whole price, for example a coinBalance of 150
                    // against a price of 149 buys, but 148 does not; the crystal discount is not
                    // subtracted here.
                    if (balance >= Extensions.toIntValue(data2 == null ? null : data2.getPrice())) {
                        PaymentViewModel paymentViewModel = activity.paymentViewModel;
                        PackageIdData data3 = activity.packageData;
                        String campaignIdText = data3 == null ? null : data3.getCampaignId();
                        String campaignId = campaignIdText == null ? "" : campaignIdText;
                        PackageIdData data4 = activity.packageData;
                        String packageIdText = String.valueOf(data4 == null ? null : data4.getPackageId());
                        PackageIdData data5 = activity.packageData;
                        String unitType = null;
                        if (data5 != null) {
                            StringData unit1 = data5.getUnit();
                            if (unit1 != null) {
                                unitType = unit1.getType();
                            }
                        }
                        // A missing unit type is sent as 1, and a present one is parsed as an
                        // integer.
                        int unitTypeInt = unitType == null ? 1 : Integer.parseInt(unitType);
                        paymentViewModel.buyPackage(new BuyPackageBody(campaignId, packageIdText, unitTypeInt, false, 8, null));
                        return;
                    }
                    // When the balance is too small, a dialog shows the coin or crystal message
                    // picked above; the close image only dismisses it, while OK also runs
                    // NotEnoughBalanceCallback.
                    NotEnoughBalanceCallback callback = new NotEnoughBalanceCallback(activity);
                    MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                    dialog.setContentView(R.layout.dialog_not_enough_coin);
                    Button okButton = (AppButton) dialog.findViewById(R.id.dialogOkBtn);
                    ImageView closeImage = (AppCompatImageView) dialog.findViewById(R.id.dialogCloseImage);
                    ((AppCompatTextView) dialog.findViewById(R.id.tvNotEnoughShowing)).setText(message);
                    closeImage.setOnClickListener(new CloseDialogClickListener(dialog));
                    okButton.setOnClickListener(new OkButtonClickListener(dialog, callback));
                    dialog.show();
                    return;
                }
                // Both card methods open CvvActivity under request code 555; onActivityResult
                // picks up the entered CVV and finishes the payment through submitPayment.
                case "DEBIT_CARD":
                    activity.openCvvScreen(String.valueOf(data.getCardNumber()), Extensions.toPaymentMethodKey(String.valueOf(data.getMethod())), String.valueOf(data.getCardReferenceId()), String.valueOf(data.getCardType()));
                    return;
                case "CREDIT_CARD":
                    activity.openCvvScreen(String.valueOf(data.getCardNumber()), Extensions.toPaymentMethodKey(String.valueOf(data.getMethod())), String.valueOf(data.getCardReferenceId()), String.valueOf(data.getCardType()));
                    return;
                default:
                    break;
            }
        }
        // Reached for a null method and for any method not matched above, and sends the payment as
        // "bank" with a card type code derived from the entry, an empty card type if it has none.
        PackageIdData data1 = activity.packageData;
        String packageId = data1 == null ? null : data1.getPackageId();
        if (packageId == null) {
            packageId = "";
        }
        PackageIdData data2 = activity.packageData;
        String campaignIdText = data2 == null ? null : data2.getCampaignId();
        String campaignId = campaignIdText == null ? "" : campaignIdText;
        String cardType = data.getCardType();
        // Mask 37 is 32+4+1, so cardToken, cardReference and cvv become empty, while packageId,
        // campaignId and the computed cardType are kept.
        submitPayment(activity, null, "bank", null, packageId, campaignId, null, Extensions.toCardTypeCode(cardType != null ? cardType : ""), 37);
    }

    // Bits of mask replace the matching argument by its default value.
    public static void showBuySuccessDialog(PackageDetailActivity activity, String packageName, String message, Integer crystalBonus, String title, String endDate, boolean hideOntopRecurring, int mask) {
        // Bit 1 clears the package name, 2 the message, 8 the title, 0x10 the end date, and 0x20
        // forces the recurring row to be shown; crystalBonus and bit 4 are never read.
        String endDateText = "";
        String packageNameText = (mask & 1) != 0 ? "" : packageName;
        String messageText = (mask & 2) != 0 ? "" : message;
        String titleText = (mask & 8) != 0 ? "" : title;
        if ((mask & 0x10) == 0) {
            endDateText = endDate;
        }
        // With bit 0x20 set, hideRecurring is false, so containerOntopRecurring is shown whatever
        // hideOntopRecurring says.
        boolean hideRecurring = (mask & 0x20) != 0 ? false : hideOntopRecurring;

        MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Button taps do not close the dialog on their own; BuySuccessOkClickListener receives the
        // dialog and the activity, and is left to act on OK.
        materialDialog.noAutoDismiss();
        materialDialog.cornerRadius(activity.getResources().getDimension(R.dimen.default_padding_margin), null);
        DialogCustomViewExtKt.customView(materialDialog, R.layout.dialog_buy_package_success, null, false, true, false, false);
        TextView tvNetShowSpeed = (AppCompatTextView) materialDialog.findViewById(R.id.tvNetShowSpeed);
        TextView tvHolderMessage = (AppCompatTextView) materialDialog.findViewById(R.id.tvHolderMessage);
        TextView tvEndDate = (AppCompatTextView) materialDialog.findViewById(R.id.tvEndDate);
        LinearLayoutCompat containerOntopRecurring = (LinearLayoutCompat) materialDialog.findViewById(R.id.containerOntopRecurring);
        AppCompatImageView imageSuccessPackage = (AppCompatImageView) materialDialog.findViewById(R.id.imageSuccessPackage);
        TextView tvTitleBuySuccess = (GradientTextView) materialDialog.findViewById(R.id.tvTitleBuySuccess);
        Button btnOk = (AppButton) materialDialog.findViewById(R.id.btnOk);
        if (!hideRecurring) {
            Extensions.show(containerOntopRecurring);
        } else {
            Extensions.hide(containerOntopRecurring);
        }
        // An empty title falls back to the generic success text, so a caller can clear the title
        // with bit 8 and still get a heading.
        tvTitleBuySuccess.setText(titleText.length() > 0 ? titleText : activity.getResources().getString(R.string.text_success));
        tvHolderMessage.setText(messageText);
        tvNetShowSpeed.setText(packageNameText);
        tvEndDate.setText(endDateText);
        imageSuccessPackage.setImageResource(R.drawable.image_pay_pack_success);
        btnOk.setOnClickListener(new BuySuccessOkClickListener(materialDialog, activity));
        materialDialog.show();
    }

    // Bits of mask replace the matching argument by its default value.
    public static void submitPayment(PackageDetailActivity activity, String cvv, String method, String cardReference, String packageId, String campaignId, String cardToken, String cardType, int mask) {
        // Bit 1 clears cvv, 4 cardReference, 8 packageId, 0x10 campaignId, 0x20 cardToken and 0x40
        // cardType; bit 2 is not checked, so method is always used as given.
        String cvvText = (mask & 1) != 0 ? "" : cvv;
        String cardReferenceText = (mask & 4) != 0 ? "" : cardReference;
        String packageIdText = (mask & 8) != 0 ? "" : packageId;
        String campaignIdText = (mask & 0x10) != 0 ? "" : campaignId;
        String cardTokenText = (mask & 0x20) != 0 ? "" : cardToken;
        String cardTypeText = (mask & 0x40) != 0 ? "" : cardType;
        PaymentViewModel paymentViewModel = activity.paymentViewModel;
        // cvv is null-checked again because a clear bit 1 passes on the caller's cvv, which the
        // RLP and bank paths give as null; the other strings go into the metadata as they are.
        MetaDataBody body = new MetaDataBody("345600", cardReferenceText, cvvText == null ? "" : cvvText, packageIdText, campaignIdText, cardTokenText, cardTypeText, null, 128, null);
        // The payment is tagged "ontoprecurring" with the caller's method; the result arrives
        // through the paymentResult observer registered in setupObservers.
        paymentViewModel.createSuperDuperPayPayment(new SuperDuperPayPaymentBody("ontoprecurring", method, body));
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates the layout binding that every getBinding cast in this class relies on.
        return ActivityPackageDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupObservers(Bundle bundle) {
        // ViewModelProvider returns one instance per class for this activity, so this is the same
        // ShopViewModel stored in the shopViewModel field below.
        new ViewModelProvider(this).get(ShopViewModel.class).historyDetailResult.observe(this, new HistoryDetailObserver(this));

        // The four payment LiveData observers are registered before the field is set, so any later
        // request's results reach this screen.
        PaymentViewModel paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentViewModel.buyPackageResult.observe(this, new BuyPackageObserver(this));
        paymentViewModel.paymentMethods.observe(this, new PaymentMethodsObserver(this));
        paymentViewModel.paymentResult.observe(this, new PaymentResultObserver(this));
        paymentViewModel.paymentStatus.observe(this, new PaymentStatusObserver(this));
        this.paymentViewModel = paymentViewModel;

        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // getProfile receives the activity and returns LiveData that ProfileObserver watches;
        // profileState reports loading and error states separately.
        profileViewModel.getProfile(this).observe(this, new ProfileObserver(this));
        profileViewModel.profileState.observe(this, new ProfileStateObserver(this));
        this.profileViewModel = profileViewModel;

        ShopViewModel shopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        // packageResult feeds PackageResultObserver; this instance is the one setupView uses to
        // load history detail.
        shopViewModel.packageResult.observe(this, new PackageResultObserver(this));
        this.shopViewModel = shopViewModel;
    }

    @Override
    public void setupView(Bundle bundle) {
        // Loads the "recurring" payment methods on every entry, so paymentMethods is filled for
        // both the direct and the history path.
        PaymentViewModel.loadPaymentMethods(paymentViewModel, "recurring", null, null, 6);
        if (!isFromHistory) {
            bindPackageDetail();
        } else {
            // The scroll view stays hidden until bindPackageDetail shows it again at its end, so a
            // half-filled page is never visible.
            Extensions.hide(((ActivityPackageDetailBinding) getBinding()).nestedScollView);

            // The result arrives through HistoryDetailObserver, registered in setupObservers.
            ShopViewModel.loadHistoryDetail(shopViewModel, this, false, 2);
        }

        ((ActivityPackageDetailBinding) getBinding()).appToolbar.setup(this);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        // Missing keys give 0 and false from getInt and getBoolean, and null from getParcelable.
        packageType = bundle.getInt("KEY_PACKAGE_TYPE");
        packageData = (PackageIdData) bundle.getParcelable("KEY_PACKAGE_ID_DATA");
        isFromHistory = bundle.getBoolean("KEY_IS_FROM_HISTORY");
        historyId = String.valueOf(bundle.getString("KEY_PACKAGE_HISTORY_ID"));
    }

    public final void bindPackageDetail() {
        // The four discount options in crystals, all unselected at first.
        ArrayList<CrystalDiscountModel> listTitle = CollectionsKt.arrayListOf(
                new CrystalDiscountModel(50, false),
                new CrystalDiscountModel(100, false),
                new CrystalDiscountModel(500, false),
                new CrystalDiscountModel(1000, false)
        );

        // The adapter gets the options and crystalAmount; CrystalDiscountSelectListener receives
        // the same list object, so both work on one set of option models.
        packageDiscountAdapter = new PackageDiscountAdapter(this, listTitle, crystalAmount);

        RecyclerView rvDiscount = ((ActivityPackageDetailBinding) getBinding()).rvDiscount;
        rvDiscount.setAdapter(packageDiscountAdapter);
        // A one-column vertical grid, so the options stack as a list.
        rvDiscount.setLayoutManager(new GridLayoutManager(this, 1, 1, false));
        packageDiscountAdapter.callback = new CrystalDiscountSelectListener(this, listTitle);
        // Called once here so the price shows before any option is picked, with crystalDiscount
        // still at 0 unless set already.
        updateDiscountedPrice();

        // Common fields are filled before the theme switch because the theme methods then
        // overwrite some of them, such as dayNumber, the unit text and the visibility of
        // adsOnDetail.
        renderPackageData();

        setupClickListeners();

        // 1 and 2 share the internet theme, 3 voice, 4 SMS, 5 data and 6 entertainment; any other
        // value, including 0 from a missing key, leaves the common layout alone.
        switch (packageType) {
            case 1:
            case 2:
                applyPackageTheme();
                break;
            case 3:
                setupVoicePackageTheme();
                break;
            case 4:
                setupSmsPackageTheme();
                break;
            case 5:
                setupDataPackageTheme();
                break;
            case 6:
                setupEntertainmentPackageTheme();
                break;
            default:
                break;
        }
        Extensions.show(((ActivityPackageDetailBinding) getBinding()).nestedScollView);

        // Receives the field's value and rebuilds the terms, payment channel and recurring
        // sections from it.
        setupTermsAndConditions(packageData);
    }

    /**
     * Shows the price minus the discount, never below zero: a price of 299 with a discount of 50
     * shows 249, and a price of 99 with 100 shows 0.
     */
    public final void updateDiscountedPrice() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();
        PackageIdData data = packageData;
        int value;
        if (Extensions.toIntValue(data == null ? null : data.getPrice()) - crystalDiscount < 0) {
            value = 0;
        } else {
            PackageIdData data1 = packageData;
            value = Extensions.toIntValue(data1 != null ? data1.getPrice() : null) - crystalDiscount;
        }

        // Only tvPricePackage changes here; tvSummaryPrice keeps the undiscounted price set in
        // renderPackageData.
        binding1.tvPricePackage.setText(String.valueOf(value));
    }

    private void renderPackageData() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();
        PackageIdData data = packageData;
        // With no package data nothing is filled, and the layout's default texts stay as they are.
        if (data == null) {
            return;
        }

        binding1.crystalForDiscount.setText(String.valueOf(crystalAmount));

        StringData displayName = data.getDisplayName();
        binding1.tvPackageHeader.setText(displayName == null ? null : Extensions.localized(displayName));

        binding1.tvSummaryPrice.setText(String.valueOf(data.getPrice()));

        Integer duration = data.getDuration();
        // A missing duration is shown as 30 days.
        int durationInt = duration == null ? 30 : duration;
        binding1.dayNumber.setText(String.valueOf(durationInt));

        // The plural unit is used only above 1, so 0 and 1 both take the singular text; both day
        // labels get it in lower case.
        int dayUnitRes = durationInt > 1 ? R.string.text_day_unit_many : R.string.text_day_unit;
        binding1.dayUnit.setText(getString(dayUnitRes).toLowerCase(Locale.ROOT));
        binding1.tvDayVoiceUnit.setText(getString(dayUnitRes).toLowerCase(Locale.ROOT));

        View adsOnDetail = binding1.adsOnDetail;
        StringData notificationName = data.getNotificationName();
        String notification = notificationName == null ? null : Extensions.localized(notificationName);
        // The ads row is shown only for a non-blank localized notification name; when it is
        // hidden, the text set next is never seen.
        if (notification == null || StringsKt.isBlank(notification)) {
            Extensions.hide(adsOnDetail);
        } else {
            Extensions.show(adsOnDetail);
        }
        StringData notificationName1 = data.getNotificationName();
        String notificationText = String.valueOf(notificationName1 == null ? null : Extensions.localized(notificationName1));
        binding1.tvFreeAds.setText(Html.fromHtml(notificationText));

        ValueData voice = data.getVoice();
        boolean hideVoice;
        // Voice is hidden when its value is "0" or "", or when there is no voice object; a voice
        // object with a null value leaves the row shown.
        if (!Objects.equals(voice == null ? null : voice.getValue(), "0")) {
            ValueData voice1 = data.getVoice();
            hideVoice = Objects.equals(voice1 == null ? null : voice1.getValue(), "") || data.getVoice() == null;
        } else {
            hideVoice = true;
        }
        if (hideVoice) {
            Extensions.hide(binding1.containerVoiceField);
        } else {
            Extensions.show(binding1.containerVoiceField);
        }

        // SMS is hidden when its value is "0", "" or null, including when the SMS object itself is
        // missing.
        ValueData sms = data.getSms();
        boolean hideSms;
        if (!Objects.equals(sms == null ? null : sms.getValue(), "0")) {
            ValueData sms1 = data.getSms();
            if (!Objects.equals(sms1 == null ? null : sms1.getValue(), "")) {
                ValueData sms2 = data.getSms();
                hideSms = (sms2 == null ? null : sms2.getValue()) == null;
            } else {
                hideSms = true;
            }
        } else {
            hideSms = true;
        }
        if (hideSms) {
            Extensions.hide(binding1.containerSMSField);
        } else {
            Extensions.show(binding1.containerSMSField);
        }

        TextView texter = binding1.tvCallTiming;
        StringBuilder sb = new StringBuilder();
        ValueData voiceValue = data.getVoice();
        // Builds "<voice value> <minutes unit>", for example "100" becomes "100 " plus the
        // text_mins_unit string.
        texter.setText(sb.append(voiceValue == null ? null : voiceValue.getValue()).append(' ').append(getResources().getString(R.string.text_mins_unit)).toString());

        TextView textView = binding1.tvMessageAmount;
        StringBuilder sb1 = new StringBuilder();
        ValueData smsValue = data.getSms();
        textView.setText(sb1.append(smsValue == null ? null : smsValue.getValue()).append(' ').append(getResources().getString(R.string.text_sms_unit)).toString());

        // Wi-Fi is hidden only for an explicit false; a null flag keeps the row shown.
        if (Objects.equals(data.getHasWifi(), Boolean.FALSE)) {
            Extensions.hide(binding1.linearHasWifi);
        } else {
            Extensions.show(binding1.linearHasWifi);
        }
    }

    /**
     * Voice styling for package type 3: the banner, gradient colours, a larger font and minutes
     * for the unit, the voice amount as the main value, and the second day container in place of
     * the first.
     */
    private void setupVoicePackageTheme() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();

        Extensions.setMargins(binding1.speedTextContainer, 0, 0, 0, 0);
        binding1.bannerBackground.setBackgroundResource(R.drawable.background_package_voice);
        binding1.tvValueData.setStartColor(getResources().getColor(R.color.color_gradient_package_voice_light));
        binding1.tvValueData.setEndColor(getResources().getColor(R.color.color_gradient_package_voice_dark));

        Typeface applicationExtraLarge = ResourcesCompat.getFont(this, R.font.font_application_extra_large);
        GradientTextView tvUnitData = binding1.tvUnitData;
        tvUnitData.setTypeface(applicationExtraLarge);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the unit text is 25dp.
        tvUnitData.setTextSize(1, 25.0f);
        tvUnitData.setStartColor(tvUnitData.getResources().getColor(R.color.color_gradient_package_voice_light));
        tvUnitData.setEndColor(tvUnitData.getResources().getColor(R.color.color_gradient_package_voice_dark));
        tvUnitData.setText(tvUnitData.getResources().getString(R.string.text_mins_unit));

        PackageIdData data1 = packageData;
        ValueData voice;
        String value;
        if (data1 != null && (voice = data1.getVoice()) != null) {
            value = voice.getValue();
        } else {
            value = null;
        }
        binding1.tvValueData.setText(value);
        PackageIdData data2 = packageData;
        // String.valueOf is applied to the duration object, so the value set by renderPackageData
        // in dayNumber is not reused here.
        binding1.tvDaySecondDuration.setText(String.valueOf(data2 == null ? null : data2.getDuration()));

        Extensions.hide(binding1.tvSubHeaderPackage);
        Extensions.hide(binding1.freeDescribe);
        // Hides adsOnDetail even when renderPackageData showed it for a notification.
        Extensions.hide(binding1.adsOnDetail);
        Extensions.hide(binding1.unitDivider);

        binding1.packageFocusDescribe.setText(getResources().getString(R.string.text_package_voice_all_network));
        Extensions.show(binding1.daySecondContainer);
        Extensions.hide(binding1.dayTextContainer);

        binding1.packageFocusIcon.setImageResource(R.drawable.icon_package_flag_voice);
    }

    /**
     * SMS styling for package type 4, shaped like the voice theme but keeping the default unit
     * font and using the SMS amount and unit.
     */
    private void setupSmsPackageTheme() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();

        Extensions.setMargins(binding1.speedTextContainer, 0, 0, 0, 0);

        binding1.bannerBackground.setBackgroundResource(R.drawable.background_package_sms);
        binding1.tvValueData.setStartColor(getResources().getColor(R.color.color_package_sms_gradient_light));
        binding1.tvValueData.setEndColor(getResources().getColor(R.color.color_package_sms_gradient_dark));
        binding1.tvUnitData.setStartColor(getResources().getColor(R.color.color_package_sms_gradient_light));
        binding1.tvUnitData.setEndColor(getResources().getColor(R.color.color_package_sms_gradient_dark));
        Extensions.show(binding1.daySecondContainer);
        PackageIdData data1 = packageData;
        ValueData sms;
        String value;
        if (data1 != null && (sms = data1.getSms()) != null) {
            value = sms.getValue();
        } else {
            value = null;
        }
        binding1.tvValueData.setText(value);
        binding1.tvUnitData.setText(getResources().getString(R.string.text_sms_unit));

        PackageIdData data2 = packageData;
        binding1.tvDaySecondDuration.setText(String.valueOf(data2 == null ? null : data2.getDuration()));
        Extensions.hide(binding1.tvSubHeaderPackage);
        // packageFocusDescribe gets this fixed literal rather than a string resource, so it does
        // not follow the app language.
        binding1.packageFocusDescribe.setText("\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e20\u0e32\u0e22\u0e43\u0e19\u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28");
        Extensions.hide(binding1.freeDescribe);
        Extensions.hide(binding1.adsOnDetail);
        Extensions.hide(binding1.unitDivider);
        Extensions.hide(binding1.dayTextContainer);
        binding1.packageFocusIcon.setImageResource(R.drawable.icon_package_flag_sms);
    }

    /**
     * Data styling for package type 5: shows the flag image from the package in place of the focus
     * icon, then the data volume and speed when they exist.
     */
    private void setupDataPackageTheme() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();

        binding1.bannerBackground.setBackgroundResource(R.drawable.background_package_data);
        Extensions.show(binding1.flagImageCardView);

        AppCompatImageView flagImage = binding1.flagImage;
        Extensions.show(flagImage);

        Extensions.loadImage(flagImage, packageData == null ? null : packageData.getFlagImage(), null, 2);

        Extensions.hide(binding1.packageFocusIcon);

        Extensions.show(binding1.tvSubHeaderPackage);

        PackageIdData data2 = packageData;
        // Without a data volume the method stops here, leaving tvValueData, tvUnitData and
        // packageFocusDescribe as the layout set them.
        if (data2 == null || data2.getDataVolume() == null) {
            return;
        }
        ValueData dataVolume = data2.getDataVolume();
        if (!Objects.equals(dataVolume == null ? null : dataVolume.getValue(), "")) {
            ValueData dataVolume1 = data2.getDataVolume();
            binding1.tvValueData.setText(dataVolume1 == null ? null : dataVolume1.getValue());

            ValueData dataVolume2 = data2.getDataVolume();
            binding1.tvUnitData.setText(dataVolume2 == null ? null : dataVolume2.getUnit());

            TextView packageFocusDescribe = binding1.packageFocusDescribe;

            ValueData speed = data2.getSpeed();
            String speedValue;
            Integer num;
            if (speed != null && (speedValue = speed.getValue()) != null) {
                num = Integer.parseInt(speedValue);
            } else {
                num = null;
            }

            // A missing speed or any non-zero speed fills the max-speed resource with the speed
            // value and unit, for example "10" and "Mbps"; a speed of exactly "0" shows the
            // literal "Max Speed".
            if (num == null || num != 0) {
                ValueData speed1 = data2.getSpeed();
                ValueData speed2 = data2.getSpeed();
                packageFocusDescribe.setText(Html.fromHtml(getResources().getString(R.string.text_package_custom_max_speed, speed1 == null ? null : speed1.getValue(), speed2 == null ? null : speed2.getUnit())));
            } else {
                packageFocusDescribe.setText("Max Speed");
            }
        }
    }

    /**
     * Entertainment styling for package type 6: shows the banner, turns the duration object into a
     * period label, and hides the speed and day block.
     */
    private void setupEntertainmentPackageTheme() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();

        binding1.bannerBackground.setBackgroundResource(R.drawable.background_package_entertainment);
        Extensions.show(binding1.entertainmentPackageBanner);

        PackageIdData data1 = packageData;
        ValueData durationObj;
        String value;
        if (data1 != null && (durationObj = data1.getDurationObj()) != null) {
            value = durationObj.getValue();
        } else {
            value = null;
        }
        // A missing duration value counts as 0 and is parsed with parseIntSafe, which this class
        // does not define.
        int duration = value == null ? 0 : Extensions.parseIntSafe(value);

        PackageIdData data2 = packageData;
        ValueData unit = data2 == null ? null : data2.getDurationObj();
        String text;
        if (unit == null || (text = unit.getUnit()) == null) {
            text = "month";
        }

        String lowerUnit = text.toLowerCase(Locale.ROOT);
        // The unit matches without regard to case against "month" and "months", and a missing unit
        // defaults to "month".
        boolean isMonthUnit = Objects.equals(lowerUnit, "months") || Objects.equals(lowerUnit, "month");

        TextView selectedChannelEnt = binding1.tvEntertainmentDuration;
        // For example 3 Months gives "3 " plus text_months, 1 month gives text_monthly, and 7 with
        // unit "Day" gives "7 Day", keeping the unit as the package spells it.
        if (duration > 1 && isMonthUnit) {
            selectedChannelEnt.setText(duration + " " + getResources().getString(R.string.text_months));
        } else if (duration == 1 && isMonthUnit) {
            selectedChannelEnt.setText(getResources().getString(R.string.text_monthly));
        } else {
            selectedChannelEnt.setText(duration + " " + text);
        }
        Extensions.hide(binding1.speedAndDayContainer);

        binding1.tvSubHeaderPackage.setText(getResources().getString(R.string.text_package_disney_plus_hot_star));
        Extensions.hide(binding1.tvFreeText);
    }

    /**
     * Fills the terms text by package type and sub type, picks the network flag image, and shows
     * the payment channel and recurring rows only for packages whose recurring flag is "Y".
     */
    private void setupTermsAndConditions(PackageIdData packageData) {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();
        String.valueOf(packageData == null ? null : packageData.getPackageId());

        LinearLayoutCompat seeMoreCondition = binding1.containerSeeMoreCondition;
        Extensions.applyClickEffect(seeMoreCondition, 0f, null, 3);

        if (packageData != null) {
            Integer type = packageData.getType();
            Integer subType = packageData.getSubType();
            String condition;
            // The checks run in order and the first match wins, so type 3 with sub type 4, 1 or 7
            // takes its own text before the general type 3 rules below.
            if (type != null && type == 0 && subType != null && subType == 6) {
                condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_for_package);
            } else if (type != null && type == 3 && subType != null && subType == 4) {
                condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_sms);
            } else if (type != null && type == 3 && subType != null && subType == 1) {
                condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_voice);
            } else if (type != null && type == 3 && subType != null && subType == 7) {
                condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_disney);
            } else if (type != null && (type == 5 || type == 6)) {
                condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_roaming);
            } else if (type != null && type == 3) {
                StringData unit = packageData.getUnit();
                if (Objects.equals(packageData.getRecurringFlagPackage(), "Y")) {
                    condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_for_ontop_recurring);
                } else if (!Objects.equals(unit == null ? null : unit.getType(), "2") && packageData.getDataVolume() == null) {
                    condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_for_net_unlimited);
                } else {
                    condition = seeMoreCondition.getResources().getString(R.string.text_term_and_condition_for_net_max_speed);
                }
            } else {
                // Type 0 with a sub type other than 6, and any type not listed, get empty terms
                // text.
                condition = "";
            }
            binding1.tvMoreCondition.setText(Extensions.toHtml(condition));
        }

        seeMoreCondition.setOnClickListener(new SeeMoreConditionClickListener(this, binding1));

        if (packageData != null) {
            int imageRes;
            ValueData dataVolume = packageData.getDataVolume();
            // A data volume with a non-empty value counts as max speed, otherwise the package
            // counts as unlimited; each has a 5G variant chosen only when the frequency is exactly
            // "5G".
            if (dataVolume != null && !Objects.equals(dataVolume.getValue(), "")) {
                if (Objects.equals(packageData.getFrequency(), "5G")) {
                    imageRes = R.drawable.image_package_net_max_speed_5g;
                } else {
                    imageRes = R.drawable.image_package_net_max_speed;
                }
            } else {
                if (Objects.equals(packageData.getFrequency(), "5G")) {
                    imageRes = R.drawable.image_package_net_unlimited_5g;
                } else {
                    imageRes = R.drawable.image_package_net_unlimited;
                }
            }
            binding1.imageNetFlagFrequency.setImageResource(imageRes);

            StringData unit = packageData.getUnit();
            if ((unit == null ? null : unit.getType()) != null) {
                StringData unit1 = packageData.getUnit();
                String unitType = unit1 == null ? null : unit1.getType();
                if (!Objects.equals(unitType, "1")) {
                    Objects.equals(unitType, "2");
                }
            }
        }

        LinearLayoutCompat containerPayment = binding1.containerPayment;
        // The payment channel row and the recurring row use the same test: both appear only for a
        // recurring flag of exactly "Y".
        if (Objects.equals(packageData == null ? null : packageData.getRecurringFlagPackage(), "Y")) {
            Extensions.show(containerPayment);
        } else {
            Extensions.hide(containerPayment);
        }

        LinearLayoutCompat showOnTopRecurring = binding1.linearShowOnTopRecurring;
        if (Objects.equals(packageData == null ? null : packageData.getRecurringFlagPackage(), "Y")) {
            Extensions.show(showOnTopRecurring);
        } else {
            Extensions.hide(showOnTopRecurring);
        }
        // The billing cycle count is put into the recurring title through String.valueOf.
        binding1.tvAutoBillingCycleCount.setText(getString(R.string.text_package_title_ontop_recurring, String.valueOf(packageData == null ? null : packageData.getBillingCycleCount())));

        TextView tvChangePaymentChannel = binding1.tvChangePaymentChannel;

        Extensions.applyClickEffect(tvChangePaymentChannel, 0.0f, null, 3);

        // ChangePaymentChannelClickListener receives the activity, so it can reach the payment
        // state held in its fields.
        tvChangePaymentChannel.setOnClickListener(new ChangePaymentChannelClickListener(this));
    }

    public final void setupClickListeners() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();

        // BuyNowClickListener receives the activity.
        binding1.btnBuyNow.setOnClickListener(new BuyNowClickListener(this));
    }

    /**
     * Internet styling for package types 1 and 2: sets the badge and banner by the package's own
     * type, then shows the data volume with its max speed, or else the speed marked as unlimited.
     */
    @SuppressLint("SetTextI18n")
    public final void applyPackageTheme() {
        ActivityPackageDetailBinding binding1 = (ActivityPackageDetailBinding) getBinding();

        Extensions.hide(binding1.packageFocusIcon);

        PackageIdData data = packageData;
        if (data != null) {
            Integer type = data.getType();
            // The internet background is the default and is replaced only for a type 3 package
            // whose recurring flag is not "Y".
            int backgroundRes = R.drawable.background_top_gradient_package_internet;
            if (type != null && type == 0) {
                Extensions.show(binding1.internetBadge);
                binding1.bannerBackground.setBackgroundResource(R.drawable.background_top_gradient_package_internet);
                Integer subType = data.getSubType();
                if (subType != null && subType == 6) {
                    // Replaces the duration written by renderPackageData with 365 for type 0, sub
                    // type 6.
                    binding1.dayNumber.setText("365");
                }
            }

            Integer type1 = data.getType();
            if (type1 != null && type1 == 3) {
                Extensions.show(binding1.internetBadge);
                if (!Objects.equals(data.getRecurringFlagPackage(), "Y")) {
                    backgroundRes = R.drawable.background_gradient_on_top_internet;
                }
                binding1.bannerBackground.setBackgroundResource(backgroundRes);
            }

            ValueData dataVolume = data.getDataVolume();
            // A data volume with a non-empty value ends the method early in both speed branches,
            // so the unlimited text and blue colour below are used only without a usable volume.
            if (dataVolume != null) {
                ValueData dataVolume1 = data.getDataVolume();
                if (!Objects.equals(dataVolume1 == null ? null : dataVolume1.getValue(), "")) {
                    ValueData dataVolume2 = data.getDataVolume();
                    binding1.tvValueData.setText(dataVolume2 == null ? null : dataVolume2.getValue());
                    ValueData dataVolume3 = data.getDataVolume();
                    binding1.tvUnitData.setText(dataVolume3 == null ? null : dataVolume3.getUnit());

                    ValueData speed = data.getSpeed();
                    String speedValue;
                    Integer num;
                    if (speed != null && (speedValue = speed.getValue()) != null) {
                        num = Integer.parseInt(speedValue);
                    } else {
                        num = null;
                    }
                    // Same speed rule as the data theme: a missing or non-zero speed fills the
                    // max-speed resource, and "0" shows the literal "Max Speed".
                    if (num == null || num != 0) {
                        ValueData speed1 = data.getSpeed();
                        ValueData speed2 = data.getSpeed();
                        binding1.packageFocusDescribe.setText(Html.fromHtml(getResources().getString(R.string.text_package_custom_max_speed,
                                speed1 == null ? null : speed1.getValue(),
                                speed2 == null ? null : speed2.getUnit())));
                        Extensions.hide(binding1.tvSubHeaderPackage);
                        return;
                    }
                    binding1.packageFocusDescribe.setText("Max Speed");
                    Extensions.hide(binding1.tvSubHeaderPackage);
                    return;
                }
            }

            // Without a usable volume the speed itself becomes the main value, for example "4"
            // with unit "Mbps", and the description reads unlimited in blue.
            ValueData speed = data.getSpeed();
            binding1.tvValueData.setText(speed == null ? null : speed.getValue());

            ValueData speed1 = data.getSpeed();
            binding1.tvUnitData.setText(speed1 == null ? null : speed1.getUnit());

            TextView packageFocusDescribe = binding1.packageFocusDescribe;
            packageFocusDescribe.setTextColor(ContextCompat.getColor(this, R.color.color_gradient_package_unlimited_blue));
            packageFocusDescribe.setText(packageFocusDescribe.getResources().getString(R.string.text_unlimited));
        }
        Extensions.hide(binding1.tvSubHeaderPackage);
    }

    /**
     * Opens CvvActivity under request code 555 with the card number (the parameter named mask),
     * method key, card reference and card type, for the CVV branch of onActivityResult.
     */
    public final void openCvvScreen(String mask, String method, String cardReference, String cardType) {
        Bundle bundle = new Bundle();

        bundle.putString("KEY_CARD_NUMBER", mask);
        bundle.putString("KEY_METHOD_PAYMENT", method);
        bundle.putString("KEY_CARD_REFERENCE", cardReference);
        bundle.putString("KEY_CARD_TYPE", cardType);

        Extensions.openActivityForResult(this, CvvActivity.class, 555, bundle, 0, 8, null);
    }

    /**
     * Builds the purchase success dialog from packageData, the app language and the saved cards;
     * with no package data nothing is shown.
     */
    public final void showPurchaseResult(String date) {
        String title;
        String message;
        String formatDate = "";
        String header;
        int mask;
        boolean hideOntopRecurring;
        PackageIdData data = packageData;
        if (data != null) {
            Integer type = data.getType();
            // Type 0, sub type 6 first shows a message dialog with the speed value and the
            // auto-use text, then keeps going and also reaches showBuySuccessDialog below.
            if (type != null && type == 0) {
                Integer subType = data.getSubType();
                if (subType != null && subType == 6) {
                    MessageDialog messageDialog = MessageDialog.INSTANCE;
                    PackageIdData data1 = packageData;
                    ValueData speed;
                    String value;
                    if (data1 != null && (speed = data1.getSpeed()) != null) {
                        value = speed.getValue();
                    } else {
                        value = null;
                    }
                    String speedValue = value == null ? "" : value;
                    String autoUse = getResources().getString(R.string.text_package_item_auto_use);
                    MessageDialog.showDialog(messageDialog, this, speedValue, autoUse, null, true, false, 20);
                }
            }

            Integer type1;
            // Only a type 3 package with a recurring flag of "Y" takes the recurring branches;
            // every other package gets the name plus price header.
            if (Objects.equals(data.getRecurringFlagPackage(), "Y") && (type1 = data.getType()) != null && type1 == 3) {
                boolean hasDefaultInternetBanking = false;
                int size = creditCards.size();
                // Stops at the first saved entry that is marked default and whose method is
                // INTERNET_BANKING.
                for (int index = 0; index < size; index++) {
                    if (Objects.equals(creditCards.get(index).isDefault(), Boolean.TRUE)
                            && Objects.equals(creditCards.get(index).getMethod(), "INTERNET_BANKING")) {
                        hasDefaultInternetBanking = true;
                        break;
                    }
                }

                if (hasDefaultInternetBanking) {
                    // Any language other than "th" takes the English layout: duration, lower-case
                    // day unit, then the English name, for example "30 " plus the unit plus " "
                    // plus the name.
                    if (!Objects.equals(LanguageManager.Companion.getInstance().language, "th")) {
                        title = getResources().getString(R.string.text_package_item_thank_you_for_buy);
                        message = getResources().getString(R.string.text_you_have_got);
                        StringBuilder builder1 = new StringBuilder().append(data.getDuration()).append(' ');
                        String textDayUnitMany = getResources().getString(R.string.text_day_unit_many);
                        String downCase = textDayUnitMany.toLowerCase(Locale.ROOT);
                        builder1.append(downCase).append(' ');
                        StringData displayName = data.getDisplayName();
                        header = builder1.append(displayName == null ? null : displayName.getEn()).toString();
                        // The date is reformatted to the "dd/MM/yy | HH:mm:ss" pattern; a null
                        // result leaves formatDate empty in the English branches.
                        String date2 = DateUtils.formatDate(date, "dd/MM/yy | HH:mm:ss", null, 2);
                        if (date2 != null) {
                            formatDate = date2;
                        }
                    } else {
                        title = getResources().getString(R.string.text_package_item_thank_you_for_buy);
                        message = getResources().getString(R.string.text_you_have_got);
                        StringBuilder builder = new StringBuilder();
                        StringData displayName = data.getDisplayName();
                        // The Thai layout puts the Thai name first, then the duration and day
                        // unit, and adds a fixed suffix to the date.
                        header = builder.append(displayName == null ? null : displayName.getTh())
                                .append(' ').append(data.getDuration()).append(' ')
                                .append(getResources().getString(R.string.text_day_unit_many)).toString();
                        formatDate = DateUtils.formatDate(date, "dd/MM/yy | HH:mm:ss", null, 2) + " น.";
                    }
                    // Mask 4 only touches bit 4, which showBuySuccessDialog does not read, so
                    // every argument is used and the recurring row is hidden.
                    mask = 4;
                    hideOntopRecurring = true;
                } else if (!Objects.equals(LanguageManager.Companion.getInstance().language, "th")) {
                    title = getResources().getString(R.string.text_package_item_thank_you_for_buy);
                    message = getResources().getString(R.string.text_you_have_got);
                    StringBuilder builder1 = new StringBuilder().append(data.getDuration()).append(' ');
                    String textDayUnitMany = getResources().getString(R.string.text_day_unit_many);
                    String downCase = textDayUnitMany.toLowerCase(Locale.ROOT);
                    builder1.append(downCase).append(' ');
                    StringData displayName = data.getDisplayName();
                    header = builder1.append(displayName == null ? null : displayName.getEn()).toString();
                    String date2 = DateUtils.formatDate(date, "dd/MM/yy | HH:mm:ss", null, 2);
                    if (date2 != null) {
                        formatDate = date2;
                    }
                    // Mask 36 is 32+4; bit 32 forces hideOntopRecurring to false, so the recurring
                    // row is shown when no default INTERNET_BANKING entry exists.
                    mask = 36;
                    hideOntopRecurring = false;
                } else {
                    title = getResources().getString(R.string.text_package_item_thank_you_for_buy);
                    message = getResources().getString(R.string.text_you_have_got);
                    StringBuilder builder = new StringBuilder();
                    StringData displayName = data.getDisplayName();
                    header = builder.append(displayName == null ? null : displayName.getTh())
                            .append(' ').append(data.getDuration()).append(' ')
                            .append(getResources().getString(R.string.text_day_unit_many)).toString();
                    formatDate = DateUtils.formatDate(date, "dd/MM/yy | HH:mm:ss", null, 2) + " น.";
                    mask = 36;
                    hideOntopRecurring = false;
                }
            } else {
                if (Objects.equals(LanguageManager.Companion.getInstance().language, "th")) {
                    title = getResources().getString(R.string.text_package_item_thank_you_for_buy);
                    message = getResources().getString(R.string.text_you_have_got);
                    StringBuilder builder1 = new StringBuilder();
                    StringData stringData = data.getDisplayName();
                    // The header is the localized name, a line break, then the price followed by "
                    // PACKAGE".
                    header = builder1.append(stringData == null ? null : stringData.getTh()).append('\n')
                            .append(data.getPrice()).append(" PACKAGE").toString();
                    formatDate = DateUtils.formatDate(date, "dd/MM/yy | HH:mm:ss", null, 2) + " น.";
                } else {
                    title = getResources().getString(R.string.text_package_item_thank_you_for_buy);
                    message = getResources().getString(R.string.text_you_have_got);
                    StringBuilder builder = new StringBuilder();
                    StringData displayName = data.getDisplayName();
                    header = builder.append(displayName == null ? null : displayName.getEn()).append('\n')
                            .append(data.getPrice()).append(" PACKAGE").toString();
                    String date2 = DateUtils.formatDate(date, "dd/MM/yy | HH:mm:ss", null, 2);
                    formatDate = date2 != null ? date2 : formatDate;
                }
                // Non-recurring purchases hide the recurring row and pass every argument through
                // with mask 4.
                hideOntopRecurring = true;
                mask = 4;
            }
            showBuySuccessDialog(this, header, message, null, title, formatDate, hideOntopRecurring, mask);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the launching intent with the purchase flag and RESULT_OK (-1), then finishes
        // instead of calling the base back handling.
        Intent intent = getIntent();
        intent.putExtra("isBuySomePack", isBuySomePack);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent _intent) {
        super.onActivityResult(requestCode, resultCode, _intent);
        // Three request codes are handled: 98 reloads payment methods, 555 comes back from the CVV
        // screen, and 1000 with result 1100 carries a URL scheme result.
        if (requestCode != 98) {
            if (requestCode != 555) {
                if (requestCode == 1000 && resultCode == 1100) {
                    Bundle extras;
                    UrlSchemeResult d1;
                    // A missing intent, missing extras or missing parcelable all end handling
                    // without any action.
                    if (_intent != null && (extras = _intent.getExtras()) != null) {
                        d1 = (UrlSchemeResult) extras.getParcelable("key_urlscheme_result");
                    } else {
                        d1 = null;
                    }

                    if (d1 == null) {
                        return;
                    }
                    // Success and pending results both check the status of pendingOrderId instead
                    // of trusting the returned flag.
                    if (d1.isSuccess()) {
                        paymentViewModel.checkPaymentStatus(pendingOrderId);
                        return;
                    }
                    if (d1.isPending()) {
                        paymentViewModel.checkPaymentStatus(pendingOrderId);
                    } else if (d1.isMobileBankingPayment()) {
                        if (Extensions.isMobileBankingAppInstalled(this)) {
                            Intent ibV2 = new Intent("android.intent.action.VIEW", Uri.parse(d1.url));
                            startActivityForResult(ibV2, 9999);
                            return;
                        }
                        String string = getResources().getString(R.string.alert_download_app_bank_payment);
                        DialogClickListener listener2 = new DialogClickListener() {
                            @Override
                            public void onClick(View view, Bundle bundle) {
                                PackageDetailActivity.this.finish();
                            }
                        };
                        Extensions.showAlertDialog(this, string, listener2);
                    } else if (d1.isWalletPayment()) {
                        if (Extensions.isWalletAppInstalled(this)) {
                            Intent ibV3 = new Intent("android.intent.action.VIEW", Uri.parse(d1.url));
                            startActivityForResult(ibV3, 9999);
                            return;
                        }
                        String string2 = getResources().getString(R.string.alert_download_app_bank_payment);
                        DialogClickListener listener3 = new DialogClickListener() {
                            @Override
                            public void onClick(View view, Bundle bundle) {
                                PackageDetailActivity.this.finish();
                            }
                        };
                        Extensions.showAlertDialog(this, string2, listener3);
                    } else if (d1.isBankTransferPayment()) {
                        if (Extensions.isBankTransferAppInstalled(this)) {
                            Intent ibV4 = new Intent("android.intent.action.VIEW", Uri.parse(d1.url));
                            startActivityForResult(ibV4, 9999);
                            return;
                        }
                        String string3 = getResources().getString(R.string.alert_download_app_bank_payment);
                        DialogClickListener listener4 = new DialogClickListener() {
                            @Override
                            public void onClick(View view, Bundle bundle) {
                                PackageDetailActivity.this.finish();
                            }
                        };
                        Extensions.showAlertDialog(this, string3, listener4);
                    } else if (d1.isKtbPayment()) {
                        if (Extensions.isKtbAppInstalled(this)) {
                            // Only for KTB, the substring "ktbnextuat" in the URL is replaced by
                            // "ktbnext" before it is opened.
                            String string4 = d1.url.replace("ktbnextuat", "ktbnext");

                            Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(string4));
                            startActivityForResult(intent1, 9999);
                            return;
                        }
                        String string5 = getResources().getString(R.string.alert_download_app_bank_payment);
                        DialogClickListener listener5 = new DialogClickListener() {
                            @Override
                            public void onClick(View view, Bundle bundle) {
                                PackageDetailActivity.this.finish();
                            }
                        };
                        Extensions.showAlertDialog(this, string5, listener5);
                    } else if (d1.isQrPayment()) {
                        if (Extensions.isQrAppInstalled(this)) {
                            Intent ibV6 = new Intent("android.intent.action.VIEW", Uri.parse(d1.url));
                            startActivityForResult(ibV6, 9999);
                            return;
                        }
                        String string6 = getResources().getString(R.string.alert_download_app_bank_payment);
                        DialogClickListener listener6 = new DialogClickListener() {
                            @Override
                            public void onClick(View view, Bundle bundle) {
                                PackageDetailActivity.this.finish();
                            }
                        };
                        Extensions.showAlertDialog(this, string6, listener6);
                    } else {
                        // Any other result is passed back to the caller unchanged with result code
                        // 1100, and this screen finishes.
                        Intent intent2 = new Intent();
                        intent2.putExtra("key_urlscheme_result", d1);
                        setResult(1100, intent2);
                        finish();
                    }
                }
            } else if (resultCode == -1) {
                // Only RESULT_OK from the CVV screen is handled; missing cvv, method or card
                // reference extras become empty text.
                String cvvData = _intent == null ? null : _intent.getStringExtra("cvv");
                String method = _intent == null ? null : _intent.getStringExtra("method");
                String cardRef = _intent == null ? null : _intent.getStringExtra("cardRef");
                String methodData = method == null ? "" : method;
                String cvv = cvvData == null ? "" : cvvData;
                String cardRefData = cardRef == null ? "" : cardRef;
                PackageIdData packageIdData = packageData;
                String campaignId = packageIdData == null ? null : packageIdData.getCampaignId();
                if (campaignId == null) {
                    campaignId = "";
                }

                PackageIdData packageIdData1 = packageData;
                String packageId = packageIdData1 == null ? null : packageIdData1.getPackageId();
                if (packageId == null) {
                    packageId = "";
                }
                // Mask 96 is 64+32, so cardType and cardToken become empty while the entered cvv,
                // method, card reference, package id and campaign id are sent.
                submitPayment(this, cvv, methodData, cardRefData, packageId, campaignId, null, null, 96);
            }
        } else if (resultCode == -1) {
            // On RESULT_OK from request 98, the recurring payment methods are reloaded with the
            // same call setupView makes.
            PaymentViewModel.loadPaymentMethods(paymentViewModel, "recurring", null, null, 6);
        }
    }
}
