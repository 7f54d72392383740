package android.support.v7.e;

public final class R
{
    public static final class styleable
    {
        public static final int[] FontFamily;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        
        static {
            FontFamily = new int[] { 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230 };
            FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 2130903223, 2130903231, 2130903232 };
            RecyclerView = new int[] { 16842948, 16842993, 2130903210, 2130903211, 2130903212, 2130903220, 2130903221, 2130903267, 2130903382, 2130903408, 2130903414 };
        }
    }
    
    public static final class dimen
    {
        public static final int compat_button_inset_horizontal_material = 2131099754;
        public static final int compat_button_inset_vertical_material = 2131099755;
        public static final int compat_button_padding_horizontal_material = 2131099756;
        public static final int compat_button_padding_vertical_material = 2131099757;
        public static final int compat_control_corner_material = 2131099758;
        public static final int fastscroll_default_thickness = 2131099808;
        public static final int fastscroll_margin = 2131099809;
        public static final int fastscroll_minimum_range = 2131099810;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099823;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099824;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099825;
        public static final int notification_action_icon_size = 2131099830;
        public static final int notification_action_text_size = 2131099831;
        public static final int notification_big_circle_margin = 2131099832;
        public static final int notification_content_margin_start = 2131099833;
        public static final int notification_large_icon_height = 2131099834;
        public static final int notification_large_icon_width = 2131099835;
        public static final int notification_main_column_padding_top = 2131099836;
        public static final int notification_media_narrow_margin = 2131099837;
        public static final int notification_right_icon_size = 2131099838;
        public static final int notification_right_side_padding_top = 2131099839;
        public static final int notification_small_icon_background_padding = 2131099840;
        public static final int notification_small_icon_size_as_large = 2131099841;
        public static final int notification_subtext_size = 2131099842;
        public static final int notification_top_pad = 2131099843;
        public static final int notification_top_pad_large_text = 2131099844;
    }
}
