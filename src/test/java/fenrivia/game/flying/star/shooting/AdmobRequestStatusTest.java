/*
 * Checks the status text for ad request codes: 0 to 3 give their number and name, and any other
 * code, above or below that range, gives "No Request".
 */
package fenrivia.game.flying.star.shooting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdmobRequestStatusTest {
    @Test
    public void codesZeroToThreeAreNamedAndOthersAreNoRequest() {
        AdmobRequestStatus status = new AdmobRequestStatus();
        assertEquals("0 - INTERNAL_ERROR", status.AdmobRequestStatus(0));
        assertEquals("1 - INVALID_REQUEST", status.AdmobRequestStatus(1));
        assertEquals("2 - NETWORK_ERROR", status.AdmobRequestStatus(2));
        assertEquals("3 - CODE_NO_FILL", status.AdmobRequestStatus(3));
        assertEquals("No Request", status.AdmobRequestStatus(4));
        assertEquals("No Request", status.AdmobRequestStatus(-1));
    }
}
