package android.support.v4.preferencefragment;

/**
 * Each field is a string resource ID; resolve it through resources to get the label text.
 */
public final class R$string {

  public static final int back_button_label = 2131558444;

  public static final int next_button_label = 2131558560;

  public static final int skip_button_label = 2131558649;
  
}
