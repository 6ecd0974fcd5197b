/*
 * Immutable two-value holder whose equality and hash code treat null components as ordinary
 * values.
 */
package com.qualanix.wormholeandroidsdk;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj == null) {
            return false;
        } else if(Pair.class != obj.getClass()) {
            return false;
        } else {
            boolean result;
            detail:
            {
                Pair other = (Pair)obj;
                // Two null firsts count as equal; a null on only one side makes the pairs unequal.
                if(this.first == null) {
                    if(other.first != null) {
                        result = false;
                        return result;
                    }
                } else if(!this.first.equals(other.first)) {
                    result = false;
                    return result;
                }

                if(this.second == null) {
                    if(other.second != null) {
                        result = false;
                        // Leaving the labelled block returns the false just set, the same result
                        // as returning directly.
                        break detail;
                    }
                } else if(!this.second.equals(other.second)) {
                    result = false;
                    return result;
                }

                result = true;
            }

            return result;
        }
    }

    @Override
    public int hashCode() {
        int firstHash;
        if(this.first == null) {
            firstHash = 0;
        } else {
            firstHash = this.first.hashCode();
        }

        // Example: a first hash of 1 and a second hash of 2 give (1 + 31) * 31 + 2 = 994; two
        // nulls give 961. Int overflow wraps silently.
        int combined = (firstHash + 31) * 31;
        int secondHash;
        if(this.second == null) {
            secondHash = 0;
        } else {
            secondHash = this.second.hashCode();
        }

        return combined + secondHash;
    }
}
