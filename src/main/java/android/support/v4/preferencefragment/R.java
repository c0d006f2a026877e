package android.support.v4.preferencefragment;

public final class R {
    /**
     * Compile-time constants are inlined into callers, so changing a value requires recompiling every
     * user.
     */
    public static final class dimen {
      public static final int preference_fragment_padding_bottom = 2131361885;
      public static final int preference_fragment_padding_side = 2131361886;
    }
    /**
     * IDs must stay distinct, or lookups of one button return another.
     */
    public static final class id {


        public static final int button_bar = 0x7f0b0125;
        public static final int back_button = 0x7f0b0126;
        public static final int skip_button = 0x7f0b0127;
        public static final int next_button = 0x7f0b0128;

    }
    public static final class integer {
      /**
       * Holds a resource ID, not the scrollbar style itself; resolve it before use.
       */
      public static final int preference_fragment_scrollbarStyle = 2131492874;
    }
    public static final class layout {

        /**
         * Resource ID of a layout to inflate, not a view instance.
         */
        public static final int preference_list_fragment = 0x7f030040;


    }
    /**
     * Each field is a string resource ID; resolve it through resources to get the label text.
     */
    public static final class string {

      public static final int back_button_label = 2131558444;

      public static final int next_button_label = 2131558560;

      public static final int skip_button_label = 2131558649;

    }
}
