/*
 * Declares the Purifier type, which has no members of its own.
 */
package com.quararia.fingertip.model;

public class Purifier {
}
