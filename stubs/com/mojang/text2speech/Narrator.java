// Mojang stand-in.
package com.mojang.text2speech;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares only the logger; the library's interface also has speech methods.
 */
public interface Narrator {
    Logger LOGGER = LoggerFactory.getLogger(Narrator.class);
}
