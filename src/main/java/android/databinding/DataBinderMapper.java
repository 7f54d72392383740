/*
 * Maps the app's layouts to their data-binding classes, and binding ids to their names.
 * getLayoutId turns a view tag such as "layout/home_fragment_0" into a layout resource id.
 * getDataBinder turns that id and an inflated view into the matching binding object, and
 * convertBrIdToString turns a numeric BR id back into a property name. The class holds no instance
 * state; its only data is the static name table in InnerBrLookup. A new layout must be listed in
 * both getDataBinder and getLayoutId, or one lookup gives null or 0 for it.
 */
package android.databinding;

import ca.renbetix.cashback.BR;

/**
 * Layout id to binding class table used by DataBindingUtil (data-binding library 1.3.1), in the
 * form the data-binding compiler generates. Written by hand because the binding classes in
 * ca.renbetix.cashback.databinding were already generated.
 */
class DataBinderMapper {
    /**
     * A static final int set from a literal is a compile-time constant, so any code that reads it
     * gets 16 built in at compile time.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * There is nothing to set up: each lookup depends only on its arguments and on static data.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and calls that class's static bind(view,
     * bindingComponent), passing both arguments through unchanged. For example,
     * R.layout.home_fragment leads to HomeFragmentBinding.bind. An id with no case, including the
     * 0 that getLayoutId returns for unknown tags, gives null, so callers must check the result
     * before using it.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields are final static ints, as they are in an application module.
        switch(layoutId) {
                case ca.renbetix.cashback.R.layout.auth_activity:
                    return ca.renbetix.cashback.databinding.AuthActivityBinding.bind(view, bindingComponent);
                // Binding class names do not always follow layout names: auth_login_fragment maps
                // to LoginFragmentBinding, storedetail_coupon_item to StoreCouponItemBinding and
                // web_browser_activity to WebBrowserBinding. Read each pairing from this table
                // rather than deriving it from the layout name.
                case ca.renbetix.cashback.R.layout.auth_login_fragment:
                    return ca.renbetix.cashback.databinding.LoginFragmentBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.auth_recovery_fragment:
                    return ca.renbetix.cashback.databinding.RecoveryFragmentBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.auth_registration_fragment:
                    return ca.renbetix.cashback.databinding.RegistrationFragmentBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.home_fragment:
                    return ca.renbetix.cashback.databinding.HomeFragmentBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_carousel:
                    return ca.renbetix.cashback.databinding.ItemCarouselBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_categories:
                    return ca.renbetix.cashback.databinding.ItemCategoriesBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_categories_section:
                    return ca.renbetix.cashback.databinding.ItemCategoriesSectionBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_deal:
                    return ca.renbetix.cashback.databinding.ItemDealBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_favorite:
                    return ca.renbetix.cashback.databinding.ItemFavoriteBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_stores:
                    return ca.renbetix.cashback.databinding.ItemStoresBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_stores_section:
                    return ca.renbetix.cashback.databinding.ItemStoresSectionBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.item_visited_store:
                    return ca.renbetix.cashback.databinding.ItemVisitedStoreBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.main_activity:
                    return ca.renbetix.cashback.databinding.MainActivityBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.main_nav_header:
                    return ca.renbetix.cashback.databinding.MainNavHeaderBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.myprofile_fragment:
                    return ca.renbetix.cashback.databinding.MyProfileFragmentBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.one_fragment_activity:
                    return ca.renbetix.cashback.databinding.OneFragmentActivityBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.referral_fragment:
                    return ca.renbetix.cashback.databinding.ReferralFragmentBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.search_stores_activity:
                    return ca.renbetix.cashback.databinding.SearchStoresActivityBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.storedetail_activity:
                    return ca.renbetix.cashback.databinding.StoreDetailActivityBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.storedetail_coupon_item:
                    return ca.renbetix.cashback.databinding.StoreCouponItemBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.storedetail_description_activity:
                    return ca.renbetix.cashback.databinding.DescriptionActivityBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.view_base_list:
                    return ca.renbetix.cashback.databinding.BaseListBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.view_centered_text:
                    return ca.renbetix.cashback.databinding.CenteredTextBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.view_fast_scroll_list:
                    return ca.renbetix.cashback.databinding.FastScrollListBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.view_list_with_toolbar:
                    return ca.renbetix.cashback.databinding.ListWithToolbarBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.view_sectioned_list:
                    return ca.renbetix.cashback.databinding.SectionedListBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.view_sectioned_list_with_toolbar:
                    return ca.renbetix.cashback.databinding.SectionedListToolbarBinding.bind(view, bindingComponent);
                case ca.renbetix.cashback.R.layout.web_browser_activity:
                    return ca.renbetix.cashback.databinding.WebBrowserBinding.bind(view, bindingComponent);
        }
        // Reached for any id that has no case above; the null tells the caller there is no binding
        // for that layout.
        return null;
    }

    /**
     * Variant for a layout bound across several root views at once. Its switch has no cases, so it
     * returns null for every layout id, whatever views are passed.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }

    /**
     * Resolves a layout tag to its resource id and returns 0 for null or for any tag not listed.
     * Matching is exact, so "layout/home_fragment_1" or "LAYOUT/home_fragment_0" gives 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the hash narrows the tag to at most one candidate with an int comparison.
        // Each case label is the String.hashCode of the single tag it checks, so if a tag's text
        // is edited its label must be recomputed too, or that tag will never match.
        final int code = tag.hashCode();
        switch(code) {
            // Trace: "layout/auth_activity_0" hashes to 825194770, lands here, passes equals and
            // returns R.layout.auth_activity. Any other string with the same hash fails equals and
            // is not taken for it.
            case 825194770: {
                if(tag.equals("layout/auth_activity_0")) {
                    return ca.renbetix.cashback.R.layout.auth_activity;
                }
                // Breaks out of the switch instead of falling through, so a string whose hash
                // matches but whose text differs ends at the final return 0 and never tests the
                // next tag.
                break;
            }
            case -1073209047: {
                if(tag.equals("layout/auth_login_fragment_0")) {
                    return ca.renbetix.cashback.R.layout.auth_login_fragment;
                }
                break;
            }
            case 1159430937: {
                if(tag.equals("layout/auth_recovery_fragment_0")) {
                    return ca.renbetix.cashback.R.layout.auth_recovery_fragment;
                }
                break;
            }
            case 633664629: {
                if(tag.equals("layout/auth_registration_fragment_0")) {
                    return ca.renbetix.cashback.R.layout.auth_registration_fragment;
                }
                break;
            }
            case 78294140: {
                if(tag.equals("layout/home_fragment_0")) {
                    return ca.renbetix.cashback.R.layout.home_fragment;
                }
                break;
            }
            case 2004220120: {
                if(tag.equals("layout/item_carousel_0")) {
                    return ca.renbetix.cashback.R.layout.item_carousel;
                }
                break;
            }
            case 601934036: {
                if(tag.equals("layout/item_categories_0")) {
                    return ca.renbetix.cashback.R.layout.item_categories;
                }
                break;
            }
            case -1912911366: {
                if(tag.equals("layout/item_categories_section_0")) {
                    return ca.renbetix.cashback.R.layout.item_categories_section;
                }
                break;
            }
            case -1742930844: {
                if(tag.equals("layout/item_deal_0")) {
                    return ca.renbetix.cashback.R.layout.item_deal;
                }
                break;
            }
            case -298696172: {
                if(tag.equals("layout/item_favorite_0")) {
                    return ca.renbetix.cashback.R.layout.item_favorite;
                }
                break;
            }
            case 1287304298: {
                if(tag.equals("layout/item_stores_0")) {
                    return ca.renbetix.cashback.R.layout.item_stores;
                }
                break;
            }
            case 2144550800: {
                if(tag.equals("layout/item_stores_section_0")) {
                    return ca.renbetix.cashback.R.layout.item_stores_section;
                }
                break;
            }
            case -681099050: {
                if(tag.equals("layout/item_visited_store_0")) {
                    return ca.renbetix.cashback.R.layout.item_visited_store;
                }
                break;
            }
            case -1330819999: {
                if(tag.equals("layout/main_activity_0")) {
                    return ca.renbetix.cashback.R.layout.main_activity;
                }
                break;
            }
            case -281763909: {
                if(tag.equals("layout/main_nav_header_0")) {
                    return ca.renbetix.cashback.R.layout.main_nav_header;
                }
                break;
            }
            case 2023752392: {
                if(tag.equals("layout/myprofile_fragment_0")) {
                    return ca.renbetix.cashback.R.layout.myprofile_fragment;
                }
                break;
            }
            case 1703427345: {
                if(tag.equals("layout/one_fragment_activity_0")) {
                    return ca.renbetix.cashback.R.layout.one_fragment_activity;
                }
                break;
            }
            case 1533615486: {
                if(tag.equals("layout/referral_fragment_0")) {
                    return ca.renbetix.cashback.R.layout.referral_fragment;
                }
                break;
            }
            case -1154472421: {
                if(tag.equals("layout/search_stores_activity_0")) {
                    return ca.renbetix.cashback.R.layout.search_stores_activity;
                }
                break;
            }
            case 475596146: {
                if(tag.equals("layout/storedetail_activity_0")) {
                    return ca.renbetix.cashback.R.layout.storedetail_activity;
                }
                break;
            }
            case -531013493: {
                if(tag.equals("layout/storedetail_coupon_item_0")) {
                    return ca.renbetix.cashback.R.layout.storedetail_coupon_item;
                }
                break;
            }
            case 1272227477: {
                if(tag.equals("layout/storedetail_description_activity_0")) {
                    return ca.renbetix.cashback.R.layout.storedetail_description_activity;
                }
                break;
            }
            case -1183387736: {
                if(tag.equals("layout/view_base_list_0")) {
                    return ca.renbetix.cashback.R.layout.view_base_list;
                }
                break;
            }
            case -1950709580: {
                if(tag.equals("layout/view_centered_text_0")) {
                    return ca.renbetix.cashback.R.layout.view_centered_text;
                }
                break;
            }
            case -844694573: {
                if(tag.equals("layout/view_fast_scroll_list_0")) {
                    return ca.renbetix.cashback.R.layout.view_fast_scroll_list;
                }
                break;
            }
            case 1422290079: {
                if(tag.equals("layout/view_list_with_toolbar_0")) {
                    return ca.renbetix.cashback.R.layout.view_list_with_toolbar;
                }
                break;
            }
            case -1765795745: {
                if(tag.equals("layout/view_sectioned_list_0")) {
                    return ca.renbetix.cashback.R.layout.view_sectioned_list;
                }
                break;
            }
            case -38503324: {
                if(tag.equals("layout/view_sectioned_list_with_toolbar_0")) {
                    return ca.renbetix.cashback.R.layout.view_sectioned_list_with_toolbar;
                }
                break;
            }
            case -1054096441: {
                if(tag.equals("layout/web_browser_activity_0")) {
                    return ca.renbetix.cashback.R.layout.web_browser_activity;
                }
                break;
            }
        }
        // 0 is the not-found value for null and for unknown tags; passing it on to getDataBinder
        // gives null.
        return 0;
    }

    /**
     * Returns the name stored for a BR id, or null when the id is out of range or its slot is
     * empty. For example, 12 gives "name" and 31 gives "viewModel", while 6, 30, -1 and 32 all
     * give null. Where BR gives one number several names, only the table's name comes back: 8
     * yields "email" even for a property declared as userName.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed: a negative or too-large index would otherwise throw
        // ArrayIndexOutOfBoundsException instead of returning null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holder class: its array is built when InnerBrLookup is first used, at the first
     * convertBrIdToString call, not when DataBinderMapper loads. Entries are positional, so
     * inserting or removing one shifts every later name out of line with its BR id.
     */
    private static class InnerBrLookup {
        // Indexed by BR id; one name per id (see ca.renbetix.cashback.BR). Ids 6 and 30 are unused.
        static String[] sKeys = new String[]{
            "_all"
            ,"adapter"
            ,"pendingBalance"
            ,"subtitle"
            ,"percent"
            ,"cta"
            ,null
            ,"description"
            ,"email"
            ,"emptyMessageResId"
            ,"title"
            ,"firstName"
            ,"name"
            ,"commission"
            ,"lastName"
            ,"layoutManager"
            ,"image"
            ,"userId"
            ,"password"
            ,"confirmPassword"
            ,"balance"
            ,"referralLink"
            ,"country"
            ,"live"
            ,"errorVisible"
            ,"expired"
            ,"emptyStateVisible"
            ,"balanceText"
            ,"text"
            ,"storeImage"
            ,null
            ,"viewModel"};
    }
}
