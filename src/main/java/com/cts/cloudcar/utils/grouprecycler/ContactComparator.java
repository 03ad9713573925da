/*
 * Orders strings by upper-cased first character: A to Z come first, everything else after, each
 * group by char code. A one-character string's hashCode equals that char's code; empty strings
 * throw.
 */
package com.cts.cloudcar.utils.grouprecycler;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {


    @Override
    public int compare(String lhs, String rhs) {

        int c1 = (lhs.charAt(0) + "").toUpperCase().hashCode();
        int c2 = (rhs.charAt(0) + "").toUpperCase().hashCode();

        boolean c1Flag = false, c2Flag = false;
        c1Flag = !(c1 >= "A".hashCode() && c1 <= "Z".hashCode());
        c2Flag = !(c2 >= "A".hashCode() && c2 <= "Z".hashCode());
        if (c1Flag && !c2Flag) {
            return 1;
        } else if (!c1Flag && c2Flag) {
            return -1;
        }
        return c1 - c2;//c1 < c2 返回是负数
    }

}
