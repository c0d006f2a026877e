package android.support.v4.preferencefragment;

public final class R$layout {

    /**
     * Resource ID of a layout to inflate, not a view instance.
     */
    public static final int preference_list_fragment = 0x7f030040;

    
}
