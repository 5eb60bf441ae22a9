/*
 * Turns a numeric ad error code into a readable label: 0 to 3 map to named error text prefixed by
 * the code, so 2 gives "2 - NETWORK_ERROR", and any other value yields "No Request".
 */
package fenrivia.game.flying.star.shooting;

public class AdmobRequestStatus {
    public String AdmobRequestStatus (final int errrorcode){
        if (errrorcode == 0 )
            return String.valueOf(errrorcode)+" - INTERNAL_ERROR";
        else if(errrorcode == 1)
            return String.valueOf(errrorcode)+" - INVALID_REQUEST";
        else if(errrorcode == 2)
            return String.valueOf(errrorcode)+" - NETWORK_ERROR";
        else if(errrorcode == 3)
            return String.valueOf(errrorcode)+" - CODE_NO_FILL";
        return "No Request";
    }
}
