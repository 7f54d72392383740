package ca.renbetix.cashback;

/**
 * Data-binding property and variable ids, written by hand: the numbers are those the binding
 * classes and view models use as literals, so they are not in alphabetical order as a generated
 * BR would be. Where one number stands for several names, each name is declared with it. Where
 * one name is used under several numbers, the field keeps one of them (noted per field), and the
 * code writes the other numbers as literals. Ids 6 and 30 are unused.
 */
public class BR {
    /**
     * 0 is the data-binding id for "all properties". Notifying it refreshes every binding
     * expression.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int pendingBalance = 2;
    public static final int subtitle = 3;
    public static final int percent = 4;
    public static final int cta = 5;
    public static final int description = 7;           // also read as 16 by ItemStoresBinding
    public static final int email = 8;
    /**
     * Names that share a number are one property to the binding classes. Notifying email also
     * refreshes anything bound as userName or userSubtitle.
     */
    public static final int userName = 8;
    public static final int userSubtitle = 8;
    public static final int emptyMessageResId = 9;
    /**
     * Renaming or renumbering title means changing the literals 3, 7 and 31 in the code as well,
     * not just this field.
     */
    public static final int title = 10;                // also used as 3, 7 and 31
    public static final int code = 10;
    public static final int firstName = 11;
    public static final int name = 12;                 // also used as 4 and 17
    public static final int commission = 13;
    public static final int lastName = 14;
    public static final int layoutManager = 15;
    /**
     * StoreDetailActivityBinding binds its image through 29, which is declared below as
     * storeImage.
     */
    public static final int image = 16;                // StoreDetailActivityBinding uses 29
    public static final int url = 16;
    public static final int logoUrl = 16;              // ItemStoresBinding uses 17
    public static final int category = 17;
    public static final int userId = 17;
    public static final int password = 18;
    public static final int confirmPassword = 19;
    public static final int balance = 20;
    public static final int referralLink = 21;
    public static final int country = 22;
    public static final int live = 23;
    public static final int errorVisible = 24;
    public static final int expired = 25;
    public static final int hasCode = 25;
    public static final int emptyStateVisible = 26;
    public static final int balanceText = 27;
    public static final int displayName = 27;
    public static final int text = 28;
    /**
     * Kept apart from image so that store detail notifications do not refresh the views bound to
     * 16.
     */
    public static final int storeImage = 29;           // StoreDetailViewModel.image; "image" is 16
    public static final int viewModel = 31;
    public static final int item = 31;
    public static final int deal = 31;
    public static final int store = 31;
}
