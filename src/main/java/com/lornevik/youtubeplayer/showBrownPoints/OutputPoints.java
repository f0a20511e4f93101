/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.lornevik.youtubeplayer.showBrownPoints;

public class OutputPoints {
}
