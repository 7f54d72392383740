/*
 * Static helpers for handing arguments to screens and dialogs. Builder methods return a bundler or
 * dialog-factory builder with some fields already set. Inject methods read values back from a
 * fragment's arguments, an activity's intent or a dialog's arguments and apply them to that same
 * object. Each injector first asks its reader whether there is anything to read and calls inject
 * or applyTo only if there is. The class holds no state; an injector sees only the arguments
 * present when it runs.
 */
package app.navigation;

import ca.renbetix.cashback.dialog.MessageDialog;
import ca.renbetix.cashback.dialog.MessageDialogFactory;
import ca.renbetix.cashback.dialog.RegionPickerDialog;
import ca.renbetix.cashback.dialog.RegionPickerDialogFactory;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.auth.AuthActivityBundler;
import ca.renbetix.cashback.presentation.auth.recovery.RecoveryNavigator;
import ca.renbetix.cashback.presentation.storedetail.DescriptionActivity;
import ca.renbetix.cashback.presentation.storedetail.DescriptionActivityBundler;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailActivity;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailActivityBundler;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailItemBundler;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailItemFragment;
import ca.renbetix.cashback.presentation.storedetail.coupons.CouponListFragment;
import ca.renbetix.cashback.presentation.storedetail.coupons.CouponListFragmentBundler;
import ca.renbetix.cashback.presentation.stores.AllStoresBundler;
import ca.renbetix.cashback.presentation.stores.AllStoresFragment;
import ca.renbetix.cashback.presentation.stores.StoresByCategoryActivity;
import ca.renbetix.cashback.presentation.stores.StoresByCategoryBundler;
import ca.renbetix.cashback.presentation.stores.StoresByCategoryFragment;
import ca.renbetix.cashback.presentation.stores.StoresByCategoryFragmentBundler;
import ca.renbetix.cashback.presentation.stores.search.SearchResultsFragment;
import ca.renbetix.cashback.presentation.stores.search.SearchStoreBundler;
import ca.renbetix.cashback.presentation.web.WebBrowserActivity;
import ca.renbetix.cashback.presentation.web.WebBrowserBundler;

public class FragmentInjector {
    /**
     * Only the store id is set.
     */
    public static CouponListFragmentBundler.Builder couponListBuilder(final Long id) {
        // The boxed Long is passed on unchecked, so a null id reaches the bundler as null.
        return CouponListFragmentBundler.newBuilder().storeId(id);
    }

    public static void injectCouponList(CouponListFragment fragment) {
        // Reads getArguments() at call time, so this must run after the arguments are attached to
        // the fragment.
        CouponListFragmentBundler.Reader bundleReader = CouponListFragmentBundler.newReader(fragment.getArguments());

        // When the reader reports empty, inject is skipped and the fragment's fields keep whatever
        // values they already held.
        if(!bundleReader.isEmpty()) {
            bundleReader.inject(fragment);
        }
    }

    public static AuthActivityBundler.Builder authBuilder(Long id) {
        // This bundler uses builder()/setX naming, unlike the newBuilder()/x naming of the
        // coupon-list bundler; each helper follows its own bundler's API.
        return AuthActivityBundler.builder().setStoreId(id);
    }

    public static void injectAuth(AuthActivity activity) {
        // Activities are read from getIntent() rather than from fragment arguments, and
        // isBundleNull is the guard instead of isEmpty.
        AuthActivityBundler.Unbundler bundleReader = AuthActivityBundler.unbundle(
                activity.getIntent());
        if(!bundleReader.isBundleNull()) {
            bundleReader.inject(activity);
        }
    }

    public static RecoveryNavigator.Builder recoveryBuilder() {
        // Nothing is preset; the caller fills every field.
        return RecoveryNavigator.builder();
    }

    /**
     * Both strings are set as given; a null value is passed straight through.
     */
    public static DescriptionActivityBundler.Builder descriptionBuilder(String title, String text) {
        return DescriptionActivityBundler.builder()
                .setTitle(title)
                .setText(text);
    }

    public static void injectDescription(DescriptionActivity activity) {
        DescriptionActivityBundler.Unbundler bundleReader = DescriptionActivityBundler
                .unbundle(activity.getIntent());

        if(!bundleReader.isBundleNull()) {
            bundleReader.inject(activity);
        }
    }

    public static StoreDetailActivityBundler.Builder storeDetailBuilder(final Long id) {
        return StoreDetailActivityBundler.builder().setStoreId(id);
    }

    public static void injectStoreDetail(StoreDetailActivity activity) {
        StoreDetailActivityBundler.Unbundler bundleReader = StoreDetailActivityBundler.unbundle(
                activity.getIntent());

        if(!bundleReader.isBundleNull()) {
            bundleReader.inject(activity);
        }
    }

    public static void injectStoreDetailItem(StoreDetailItemFragment fragment) {
        StoreDetailItemBundler.Reader bundleReader = StoreDetailItemBundler.newReader(
                fragment.getArguments());
        // Same guard as the coupon list: with no arguments, nothing is injected.
        if(!bundleReader.isEmpty()) {
            bundleReader.inject(fragment);
        }
    }

    /**
     * Takes a primitive long, so unlike the Long-based builders it cannot forward null.
     */
    public static StoreDetailItemBundler.Builder itemBuilder(long id) {
        return StoreDetailItemBundler.builder().setItemId(id);
    }

    public static StoresByCategoryBundler.Builder storesByCategoryBuilder(Long id, final String title) {
        // Sets categoryId and then title on one builder; neither argument is checked.
        return StoresByCategoryBundler.newBuilder().categoryId(id).title(title);
    }

    public static void injectStoresByCategory(StoresByCategoryActivity activity) {
        StoresByCategoryBundler.Reader bundleReader = StoresByCategoryBundler.newReader(
                activity.getIntent());
        if(!bundleReader.isEmpty()) {
            bundleReader.inject(activity);
        }
    }

    /**
     * Nothing is preset; the caller sets every field on the returned builder.
     */
    public static StoresByCategoryFragmentBundler.Builder storesByCategoryFragmentBuilder() {
        return StoresByCategoryFragmentBundler.newBuilder();
    }

    public static void injectStoresByCategoryFragment(StoresByCategoryFragment fragment) {
        StoresByCategoryFragmentBundler.Reader bundleReader =
                StoresByCategoryFragmentBundler.newReader(fragment.getArguments());

        if(!bundleReader.isEmpty()) {
            bundleReader.inject(fragment);
        }
    }

    public static void injectStoresList(AllStoresFragment fragment) {
        AllStoresBundler.Reader bundleReader = AllStoresBundler.newReader(fragment.getArguments());
        if(!bundleReader.isEmpty()) {
            bundleReader.inject(fragment);
        }
    }

    public static void injectSearch(SearchResultsFragment fragment) {
        // This bundler exposes bind() returning a Binder rather than a Reader, but the empty check
        // and inject call work the same way.
        SearchStoreBundler.Binder bundleReader = SearchStoreBundler.bind(fragment.getArguments());
        if(!bundleReader.isEmpty()) {
            bundleReader.inject(fragment);
        }
    }

    /**
     * parentActivity is a raw Class, so any class object compiles here.
     */
    public static WebBrowserBundler.Builder webBrowserBuilder(String link, Long id, Class parentActivity) {
        return WebBrowserBundler.builder().setLink(link)
                .setStoreId(id).setParentActivity(parentActivity);
    }

    public static void injectWebBrowser(WebBrowserActivity activity) {
        WebBrowserBundler.Binder bundleReader = WebBrowserBundler.bind(activity.getIntent());
        if(!bundleReader.isEmpty()) {
            bundleReader.inject(activity);
        }
    }

    public static MessageDialogFactory.MessageDialogBuilder messageDialogBuilder(String message, String title) {
        // The message goes to setText and the title to setTitle, the reverse of the parameter
        // order.
        return MessageDialogFactory.newBuilder().setText(message).setTitle(title);
    }

    public static void injectPrompt(MessageDialog dialog) {
        // Dialogs use fromBundle over getArguments() and applyTo instead of inject, guarded by
        // isBundleNull.
        MessageDialogFactory.MessageDialogArgs args = MessageDialogFactory.fromBundle(
                dialog.getArguments());
        if(!args.isBundleNull()) {
            args.applyTo(dialog);
        }
    }

    public static RegionPickerDialogFactory.RegionPickerBuilder regionPickerBuilder(
            String[] pickerItems, int dialogTitleResId, String currentChoice) {
        // dialogTitleResId is a resource id passed to setTitleRes; currentChoice is passed to
        // setCheckedItem.
        return RegionPickerDialogFactory.newBuilder()
                .setRegions(pickerItems)
                .setTitleRes(dialogTitleResId)
                .setCheckedItem(currentChoice);
    }

    public static void injectDialog(RegionPickerDialog dialog) {
        RegionPickerDialogFactory.RegionPickerArgs args = RegionPickerDialogFactory.fromBundle(
                dialog.getArguments());
        // When the bundle is null, applyTo is skipped and the dialog's fields are left untouched.
        if(!args.isBundleNull()) {
            args.applyTo(dialog);
        }
    }
}
