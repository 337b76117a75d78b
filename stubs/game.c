/* Stand-in for the game's native Cocos2d-x library "game": empty, so that
 * ShushanMainActivity's System.loadLibrary("game") finds a library to load. */
