/*
 * Declares a packet class in the network package that has no fields or methods.
 */
package com.gartalia.network;

public class JumpscarePacket {
}
