/*
 * When invoked, forwards its argument, cast to ArrayMap, to one of the static helpers on
 * LandingPageDao_Impl, together with the DAO and connection captured at construction. The index
 * fixed at construction selects the helper: 0 to 17 each map to their own method, and every other
 * value goes to unesc. The helper's return value is passed back unchanged.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.LandingPageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class LandingPageDaoFunction implements Function1 {
    public final SqlConnection connection;
    public final int index;
    public final LandingPageDao_Impl dao;

    public LandingPageDaoFunction(LandingPageDao_Impl landingPageDao_Impl, SqlConnection sqlConnection, int i) {

        this.index = i;

        this.dao = landingPageDao_Impl;

        this.connection = sqlConnection;

    }

    @Override
    public Object invoke(Object obj) {

        // The index is final, so one instance always calls the same helper; each different helper
        // needs its own instance.
        switch (this.index) {
            case 0: {


                // The cast comes before the call, so a non-ArrayMap argument fails with
                // ClassCastException without reaching the DAO; null passes the cast and is handed
                // on.
                ArrayMap arrayMap = (ArrayMap) obj;


                // Each helper receives the DAO, the connection and the map in that order.
                return LandingPageDao_Impl.ordinalListImpl(this.dao, this.connection, arrayMap);


            }
            case 1: {


                ArrayMap arrayMap2 = (ArrayMap) obj;


                return LandingPageDao_Impl.spreadRecursivelyImpl(this.dao, this.connection, arrayMap2);


            }
            case 2: {


                ArrayMap arrayMap3 = (ArrayMap) obj;


                return LandingPageDao_Impl.reportConstraintViolation(this.dao, this.connection, arrayMap3);


            }
            case 3: {


                ArrayMap arrayMap4 = (ArrayMap) obj;


                return LandingPageDao_Impl.typeInputMismatch(this.dao, this.connection, arrayMap4);


            }
            case 4: {


                ArrayMap arrayMap5 = (ArrayMap) obj;


                return LandingPageDao_Impl.passthroughBijectionImpl(this.dao, this.connection, arrayMap5);


            }
            case 5: {


                ArrayMap arrayMap6 = (ArrayMap) obj;


                return LandingPageDao_Impl.truncateToUnitImpl(this.dao, this.connection, arrayMap6);


            }
            case 6: {


                ArrayMap arrayMap7 = (ArrayMap) obj;


                return LandingPageDao_Impl.complementBitmaskImpl(this.dao, this.connection, arrayMap7);


            }
            case 7: {


                ArrayMap arrayMap8 = (ArrayMap) obj;


                return LandingPageDao_Impl.intersectBitmaskImpl(this.dao, this.connection, arrayMap8);


            }
            case 8: {


                ArrayMap arrayMap9 = (ArrayMap) obj;


                return LandingPageDao_Impl.sortComparisonImpl(this.dao, this.connection, arrayMap9);


            }
            case 9: {


                ArrayMap arrayMap10 = (ArrayMap) obj;


                return LandingPageDao_Impl.equalsImpl(this.dao, this.connection, arrayMap10);


            }
            case 10: {


                ArrayMap arrayMap11 = (ArrayMap) obj;


                return LandingPageDao_Impl.exhaustIterator(this.dao, this.connection, arrayMap11);


            }
            case 11: {


                ArrayMap arrayMap12 = (ArrayMap) obj;


                return LandingPageDao_Impl.rankImpl(this.dao, this.connection, arrayMap12);


            }
            case 12: {


                ArrayMap arrayMap13 = (ArrayMap) obj;


                return LandingPageDao_Impl.ensureNotEmpty(this.dao, this.connection, arrayMap13);


            }
            case 13: {


                ArrayMap arrayMap14 = (ArrayMap) obj;


                return LandingPageDao_Impl.mapTwo(this.dao, this.connection, arrayMap14);


            }
            case 14: {


                ArrayMap arrayMap15 = (ArrayMap) obj;


                return LandingPageDao_Impl.asIndexResult(this.dao, this.connection, arrayMap15);


            }
            case 15: {


                ArrayMap arrayMap16 = (ArrayMap) obj;


                return LandingPageDao_Impl.assertTypeInfo(this.dao, this.connection, arrayMap16);


            }
            case 16: {


                ArrayMap arrayMap17 = (ArrayMap) obj;


                return LandingPageDao_Impl.containsImpl(this.dao, this.connection, arrayMap17);


            }
            case 17: {


                ArrayMap arrayMap18 = (ArrayMap) obj;


                return LandingPageDao_Impl.estimateSize(this.dao, this.connection, arrayMap18);


            }
            // The default also takes 18 and above and any negative index, so out-of-range values
            // are not rejected here.
            default: {


                ArrayMap arrayMap19 = (ArrayMap) obj;


                return LandingPageDao_Impl.unesc(this.dao, this.connection, arrayMap19);


            }
        }

    }

}
