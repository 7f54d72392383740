/*
 * Converts one type to another; mapList applies map to each element in order and returns a new
 * LinkedList.
 */
package ca.renbetix.cashback.common;

import java.util.LinkedList;
import java.util.List;

public abstract class Mapper<FROM, TO> {
    public abstract TO map(final FROM from);

    public List<TO> mapList(List<FROM> items) {
        List<TO> result = new LinkedList<>();
        for (FROM item: items) {
            result.add(map(item));
        }
        return result;
    }
}
