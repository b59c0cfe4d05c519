/*
 * Plain holder for start and end coordinates and ARGB channel values as ints.
 */
package nl.galralix.partnerapp.models;

/*
Will hold the color definition
*/

public class ColorDefinitionResult {
    public int start_x;
    public int start_y;
    public int end_x;
    public int end_y;
    public int Alpha;
    public int Red;
    public int Green;
    public int Blue;
}
