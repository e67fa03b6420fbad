/* Stand-in for the billing SDK's native library, which CmGameApplication loads: it holds nothing. */
