/*
 * Holds three ints, and equality and hash both depend on all three of them.
 */
package app.image;

public class IntTriplet {

    public int first;
    public int second;
    public int third;


    public IntTriplet(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals an IntTriplet.
        if (o == null || getClass() != o.getClass()) return false;

        IntTriplet that = (IntTriplet) o;

        if (first != that.first) return false;
        if (second != that.second) return false;
        return third == that.third;

    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31; for (1, 2, 3) this gives (1*31+2)*31+3 =
        // 1026. Changing a field after the object is placed in a hash-based collection changes
        // this value.
        int result = first;
        result = 31 * result + second;
        result = 31 * result + third;
        return result;
    }

}
