/*
 * Pins density and viscosity at 2000, 3000 and 4000 psia to fixed values within 1e-9 and 1e-12, so
 * any change in the formulas or in which side of 3000 psia a pressure falls on shows up.
 */
package co2.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class mathCO2Test
{
  // Supercritical CO2 at 2000 psia and 100 C is near 295 kg/m^3 and 0.026 cp.
  @Test
  public void at3000PsiaTheLowerTablesHoldAndAboveItTheUpper()
  {
    assertEquals(294.53860714, mathCO2.density(2000, 100), 1e-9);
    assertEquals(0.02589026631, mathCO2.viscosity(2000, 100), 1e-12);
    assertEquals(497.31751419, mathCO2.density(3000, 100), 1e-9);
    assertEquals(0.038490092235, mathCO2.viscosity(3000, 100), 1e-12);
    assertEquals(552.506029565039, mathCO2.density(4000, 120), 1e-9);
    assertEquals(0.04407250671017304, mathCO2.viscosity(4000, 120), 1e-12);
  }
}
