/* Stand-in for the scanning SDK's native libraries (anylineCore, opencv_java3_al): empty shared
   libraries, so that System.loadLibrary finds them; the JNI methods are plain Java in stubs/. */
void anyline_stub(void) {}
