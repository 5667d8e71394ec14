/*
 * Evaluates two fitted polynomials in pressure p and temperature T, density and viscosity. Each is
 * the double sum over i and j from 0 to 4 of C[i][j]·T^j·p^i. Pressure picks the coefficient
 * table: p up to and including 3000 uses the less_3000psia table, and anything higher uses the
 * more_3000psia one. Both methods keep no state, parse their coefficients from decimal strings
 * into BigDecimal, and do all arithmetic exactly before rounding once to double.
 */
package co2.math;

import java.math.BigDecimal;

public class mathCO2 {

    // Regression coefficients: b_* for density, d_* for viscosity,
    // with separate tables at or below and above 3000 psia.
    public static final String b_less_3000psia[][] = {
        {"-2.148322085348E+05", "1.168116599408E+04", "-2.302236659392E+02", "1.967428940167E+00", "-6.184842764145E-03"},
        {"4.757146002428E+02", "-2.619250287624E+01", "5.215134206837E-01", "-4.494511089838E-03", "1.423058795982E-05"},
        {"-3.713900186613E-01", "2.072488876536E-02", "-4.169082831078E-04", "3.622975674137E-06", "-1.155050860329E-08"},
        {"1.228907393482E-04", "-6.930063746226E-06", "1.406317206628E-07", "-1.230995287169E-09", "3.948417428040E-12"},
        {"-1.466408011784E-08", "8.338008651366E-10", "-1.704242447194E-11", "1.500878861807E-13", "-4.838826574173E-16"}
    };
    /**
     * Row i holds the coefficients of p^i and column j those of T^j, the layout every table here
     * shares; density uses this one when p exceeds 3000.
     */
    public static final String b_more_3000psia[][] = {
        {"6.897382693936E+02", "2.730479206931E+00", "-2.254102364542E-02", "-4.651196146917E-03", "3.439702234956E-05"},
        {"2.213692462613E-01", "-6.547268255814E-03", "5.982258882656E-05", "2.274997412526E-06", "-1.888361337660E-08"},
        {"-5.118724890479E-05", "2.019697017603E-06", "-2.311332097185E-08", "-4.079557404679E-10", "3.893599641874E-12"},
        {"5.517971126745E-09", "-2.415814703211E-10", "3.121603486524E-12", "3.171271084870E-14", "-3.560785550401E-16"},
        {"-2.184152941323E-13", "1.010703706059E-14", "-1.406620681883E-16", "-8.957731136447E-19", "1.215810469539E-20"}
    };
    /**
     * Viscosity coefficients for p at or below 3000, indexed like the density tables.
     */
    public static final String d_less_3000psia[][] = {
        {"-1.958098980443E+01", "1.123243298270E+00", "-2.320378874100E-02", "2.067060943050E-04", "-6.740205984528E-07"},
        {"4.187280585109E-02", "-2.425666731623E-03", "5.051177210444E-05", "-4.527585394282E-07", "1.483580144144E-09"},
        {"-3.164424775231E-05", "1.853493293079E-06", "-3.892243662924E-08", "3.511599795831E-10", "-1.156613338683E-12"},
        {"1.018084854204E-08", "-6.013995738056E-10", "1.271924622771E-11", "-1.154170663233E-13", "3.819260251596E-16"},
        {"-1.185834697489E-12", "7.052301533772E-14", "-1.500321307714E-15", "1.368104294236E-17", "-4.545472651918E-20"}
    };
    /**
     * Viscosity coefficients for p above 3000.
     */
    public static final String d_more_3000psia[][] = {
        {"1.856798626054E-02", "3.083186834281E-03", "-1.004022090988E-04", "8.331453343531E-07", "-1.824126204417E-09"},
        {"6.519276827948E-05", "-3.174897980949E-06", "7.524167185714E-08", "-6.141534284471E-10", "1.463896995503E-12"},
        {"-1.310632653461E-08", "7.702474418324E-10", "-1.830098887313E-11", "1.530419648245E-13", "-3.852361658746E-16"},
        {"1.335772487425E-12", "-8.113168443709E-14", "1.921794651400E-15", "-1.632868926659E-17", "4.257160059035E-20"},
        {"-5.047795395464E-17", "3.115707980951E-18", "-7.370406590957E-20", "6.333570782917E-22", "-1.691344581198E-24"}
    };

    public mathCO2() {
    }

    public static double density(double p, double T) {
        int i = 0;
        int j = 0;
        double dResult = 0.0;

        // Going through the double's decimal text keeps the value as printed, so 2500.5 becomes
        // exactly 2500.5 rather than its binary expansion; a NaN or infinite input makes the
        // constructor throw NumberFormatException.
        BigDecimal tempP = new BigDecimal(new String("" + p));
        BigDecimal tempT = new BigDecimal(new String("" + T));

        BigDecimal Zero = new BigDecimal("0.0");

        BigDecimal Sums = Zero.add(Zero);
        BigDecimal SummedTerm[] = new BigDecimal[5];
        BigDecimal BTPowers[][] = new BigDecimal[5][5];
        BigDecimal BPowers[][] = new BigDecimal[5][5];
        BigDecimal PPowers[] = new BigDecimal[5];
        BigDecimal TPowers[] = new BigDecimal[5];

        //Set up power table.
        for (i = 0; i < 5; i++) {
            // pow(0) gives one for any base, zero included, so constant terms survive at p = 0 or
            // T = 0; with p = 0 only row 0 remains, the polynomial in T alone.
            PPowers[i] = tempP.pow(i);
            TPowers[i] = tempT.pow(i);

            SummedTerm[i] = Zero.add(Zero);

            for (j = 0; j < 5; j++) {
                // Placeholder only; the product loop below overwrites every entry.
                BTPowers[i][j] = new BigDecimal("1.0");

                //Check Pressure (within 3000 psia?)
                if (p <= 3000.00) {
                    BPowers[i][j] = new BigDecimal(b_less_3000psia[i][j]);
                } else {
                    BPowers[i][j] = new BigDecimal(b_more_3000psia[i][j]);
                }//close if

            }//close for
        }//close for

        //Power Calculation: B(coefficient) x (T)^n.
        for (i = 0; i < 5; i++) {
            for (j = 0; j < 5; j++) {
                // SummedTerm[i] becomes the row-i polynomial in T, which the next loop weights by
                // p^i.
                BTPowers[i][j] = BPowers[i][j].multiply(TPowers[j]);
                SummedTerm[i] = SummedTerm[i].add(BTPowers[i][j]);
            }//close for
        }//close for

        //Summation: B(coefficient) x (T)^n x (p)^m.
        for (i = 0; i < 5; i++) {
            Sums = Sums.add(SummedTerm[i].multiply(PPowers[i]));
        }//close for

        // The only rounding step; very large pressures or temperatures can still exceed double
        // range and give infinity.
        dResult = Sums.doubleValue();

        return dResult;
    }

    /**
     * Same evaluation as density but with the d tables, including the inclusive 3000 switch, the
     * row and column power layout and the single final rounding.
     */
    public static double viscosity(double p, double T) {
        int i = 0;
        int j = 0;
        double dResult = 0.0;

        BigDecimal tempP = new BigDecimal(new String("" + p));
        BigDecimal tempT = new BigDecimal(new String("" + T));

        BigDecimal Zero = new BigDecimal("0.0");

        BigDecimal Sums = Zero.add(Zero);
        BigDecimal SummedTerm[] = new BigDecimal[5];
        BigDecimal DTPowers[][] = new BigDecimal[5][5];
        BigDecimal DPowers[][] = new BigDecimal[5][5];
        BigDecimal PPowers[] = new BigDecimal[5];
        BigDecimal TPowers[] = new BigDecimal[5];

        //Set up power table.
        for (i = 0; i < 5; i++) {
            PPowers[i] = tempP.pow(i);
            TPowers[i] = tempT.pow(i);

            SummedTerm[i] = Zero.add(Zero);

            for (j = 0; j < 5; j++) {
                DTPowers[i][j] = new BigDecimal("1.0");

                //Check Pressure (within 3000 psia?)
                if (p <= 3000.00) {
                    DPowers[i][j] = new BigDecimal(d_less_3000psia[i][j]);
                } else {
                    DPowers[i][j] = new BigDecimal(d_more_3000psia[i][j]);
                }//close if

            }//close for
        }//close for

        //Power Calculation: D(coefficient) x (T)^n.
        for (i = 0; i < 5; i++) {
            for (j = 0; j < 5; j++) {
                DTPowers[i][j] = DPowers[i][j].multiply(TPowers[j]);
                SummedTerm[i] = SummedTerm[i].add(DTPowers[i][j]);
            }//close for
        }//close for

        //Summation: D(coefficient) x (T)^n x (p)^m.
        for (i = 0; i < 5; i++) {
            Sums = Sums.add(SummedTerm[i].multiply(PPowers[i]));
        }//close for

        dResult = Sums.doubleValue();

        return dResult;
    }
}
