// Stand-in for the OM SDK service script that the ad SDK loads (jp.lorlevik.fluctsdk OmSessionManager): no measurement runs.
