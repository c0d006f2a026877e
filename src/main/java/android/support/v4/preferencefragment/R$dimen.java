package android.support.v4.preferencefragment;

/**
 * Compile-time constants are inlined into callers, so changing a value requires recompiling every
 * user.
 */
public final class R$dimen {
  public static final int preference_fragment_padding_bottom = 2131361885;
  public static final int preference_fragment_padding_side = 2131361886;
}
