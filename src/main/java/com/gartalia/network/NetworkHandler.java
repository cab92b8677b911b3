/*
 * Declares a class in the network package that has no members.
 */
package com.gartalia.network;

public class NetworkHandler {
}
