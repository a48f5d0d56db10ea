/* Stand-in for the native game library: the engine and game code are not in this repository. */
