package android.support.v4.preferencefragment;

/**
 * IDs must stay distinct, or lookups of one button return another.
 */
public final class R$id {


    public static final int button_bar = 0x7f0b0125;
    public static final int back_button = 0x7f0b0126;
    public static final int skip_button = 0x7f0b0127;
    public static final int next_button = 0x7f0b0128;
    
}
