/*
 * Declares the Command type, which has no fields or methods of its own.
 */
package com.quararia.fingertip.model;

public class Command {
}
