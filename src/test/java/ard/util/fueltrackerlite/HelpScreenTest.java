/*
 * Checks that the help screen shows its welcome text with two links, the first an email link, and
 * that its back button finishes the screen.
 */
package ard.util.fueltrackerlite;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;

public class HelpScreenTest extends AppTest {

    @Test
    public void showsHelpWithLinksAndBackFinishes() {
        HelpScreen help = start(HelpScreen.class, (String) null);
        TextView text = help.findViewById(R.id.help_text);

        assertTrue(text.getText().toString().startsWith("Welcome to "));
        Spanned spanned = (Spanned) text.getText();
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        assertTrue(links.length == 2 && links[0].getURL().startsWith("mailto:"));
        // LinkMovementMethod is what makes taps on the URL spans act; without it the links would
        // show but not respond.
        assertTrue(text.getMovementMethod() instanceof android.text.method.LinkMovementMethod);

        help.findViewById(R.id.button_back).performClick();
        assertTrue(help.isFinishing());
    }
}
